/*
 * Sets up the mod's entry point. On class load it builds a deferred register for creative tabs
 * holding one tab, filled by a callback with armor items from ModItems. The constructor attaches
 * the item register and the tab register to the mod event bus. Forge then fires the registration
 * events that fill these registers, and later the common setup event, which queues network packet
 * registration. The tab's callbacks only call get() on item objects, so they rely on ModItems
 * being registered on the same bus.
 */
package com.example.morevanillaarmor;

import com.example.morevanillaarmor.item.ModItems;
import com.example.morevanillaarmor.network.ModNetwork;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The annotation value must equal MOD_ID so Forge binds this class to the mod and constructs it
 * once at load.
 */
@Mod(MyMod.MOD_ID)
public class MyMod {
    /**
     * Used as the namespace for both deferred registers and as the logger name. The tab title's
     * translation key repeats the same text by hand, so renaming one means editing the other.
     */
    public static final String MOD_ID = "morevanillaarmor";
    /**
     * Shared static logger, named after the mod ID so its lines can be filtered per mod.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // 创建创造模式物品栏注册器
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, MOD_ID);

    // 创建物品栏实例
    public static final RegistryObject<CreativeModeTab> MORE_ARMOR_TAB = CREATIVE_MODE_TABS.register("more_armor_tab",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.EMERALD_CHESTPLATE.get()))
                    .m_257941_(Component.m_237115_("creativetab.morevanillaarmor.more_armor_tab"))
                    .m_257501_((parameters, output) -> {
                        // The last builder callback fills the tab: each call hands one item to
                        // output, in the order written, grouped by material as helmet, chestplate,
                        // leggings, boots. It runs only when the tab contents are built, after
                        // registration, so every get() here resolves to a registered item.
                        output.m_246326_(ModItems.WOODEN_HELMET.get());
                        output.m_246326_(ModItems.WOODEN_CHESTPLATE.get());
                        output.m_246326_(ModItems.WOODEN_LEGGINGS.get());
                        output.m_246326_(ModItems.WOODEN_BOOTS.get());
                        output.m_246326_(ModItems.CACTUS_HELMET.get());
                        output.m_246326_(ModItems.CACTUS_CHESTPLATE.get());
                        output.m_246326_(ModItems.CACTUS_LEGGINGS.get());
                        output.m_246326_(ModItems.CACTUS_BOOTS.get());
                        output.m_246326_(ModItems.COAL_HELMET.get());
                        output.m_246326_(ModItems.COAL_CHESTPLATE.get());
                        output.m_246326_(ModItems.COAL_LEGGINGS.get());
                        output.m_246326_(ModItems.COAL_BOOTS.get());
                        output.m_246326_(ModItems.COPPER_HELMET.get());
                        output.m_246326_(ModItems.COPPER_CHESTPLATE.get());
                        output.m_246326_(ModItems.COPPER_LEGGINGS.get());
                        output.m_246326_(ModItems.COPPER_BOOTS.get());
                        output.m_246326_(ModItems.REDSTONE_HELMET.get());
                        output.m_246326_(ModItems.REDSTONE_CHESTPLATE.get());
                        output.m_246326_(ModItems.REDSTONE_LEGGINGS.get());
                        output.m_246326_(ModItems.REDSTONE_BOOTS.get());
                        output.m_246326_(ModItems.LAPIS_HELMET.get());
                        output.m_246326_(ModItems.LAPIS_CHESTPLATE.get());
                        output.m_246326_(ModItems.LAPIS_LEGGINGS.get());
                        output.m_246326_(ModItems.LAPIS_BOOTS.get());
                        output.m_246326_(ModItems.AMETHYST_HELMET.get());
                        output.m_246326_(ModItems.AMETHYST_CHESTPLATE.get());
                        output.m_246326_(ModItems.AMETHYST_LEGGINGS.get());
                        output.m_246326_(ModItems.AMETHYST_BOOTS.get());
                        output.m_246326_(ModItems.EMERALD_HELMET.get());
                        output.m_246326_(ModItems.EMERALD_CHESTPLATE.get());
                        output.m_246326_(ModItems.EMERALD_LEGGINGS.get());
                        output.m_246326_(ModItems.EMERALD_BOOTS.get());
                        // Bone has only a chestplate in this list, unlike the other materials.
                        // BoneShieldRenderer checks for this exact item before drawing.
                        output.m_246326_(ModItems.BONE_CHESTPLATE.get());
                        output.m_246326_(ModItems.OBSIDIAN_HELMET.get());
                        output.m_246326_(ModItems.OBSIDIAN_CHESTPLATE.get());
                        output.m_246326_(ModItems.OBSIDIAN_LEGGINGS.get());
                        output.m_246326_(ModItems.OBSIDIAN_BOOTS.get());
                        output.m_246326_(ModItems.CRYING_OBSIDIAN_HELMET.get());
                        output.m_246326_(ModItems.CRYING_OBSIDIAN_CHESTPLATE.get());
                        output.m_246326_(ModItems.CRYING_OBSIDIAN_LEGGINGS.get());
                        output.m_246326_(ModItems.CRYING_OBSIDIAN_BOOTS.get());
                        output.m_246326_(ModItems.FLINT_HELMET.get());
                        output.m_246326_(ModItems.FLINT_CHESTPLATE.get());
                        output.m_246326_(ModItems.FLINT_LEGGINGS.get());
                        output.m_246326_(ModItems.FLINT_BOOTS.get());
                        output.m_246326_(ModItems.STICK_MOTHER_HELMET.get());
                        output.m_246326_(ModItems.STICK_MOTHER_CHESTPLATE.get());
                        output.m_246326_(ModItems.STICK_MOTHER_LEGGINGS.get());
                        output.m_246326_(ModItems.STICK_MOTHER_BOOTS.get());
                        output.m_246326_(ModItems.FEATHER_HELMET.get());
                        output.m_246326_(ModItems.FEATHER_CHESTPLATE.get());
                        output.m_246326_(ModItems.FEATHER_LEGGINGS.get());
                        output.m_246326_(ModItems.FEATHER_BOOTS.get());
                    })
                    .m_257652_());

    /**
     * Order matters here. Both registers must be attached to the mod bus during construction,
     * before Forge fires registration. If either step is dropped, ModItems.get() or
     * MORE_ARMOR_TAB.get() will fail once the tab is built.
     */
    public MyMod() {
        // 获取 Mod 事件总线
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // 注册物品
        ModItems.register(modEventBus);
        // 注册物品栏
        CREATIVE_MODE_TABS.register(modEventBus);
        // 注册 Mod 事件监听器（commonSetup 会被自动调用）
        modEventBus.addListener(this::commonSetup);
        // 注册其他事件
        MinecraftForge.EVENT_BUS.register(this);
        // Runs once per construction, confirming the registers and listeners above were attached
        // without throwing.
        LOGGER.info("更多原版盔甲 Mod 已加载！");
    }

    /**
     * enqueueWork defers ModNetwork.register to the main thread after the parallel setup phase.
     * Packet registration therefore happens once, and never concurrently with other mods' setup.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        // 注册网络包
        event.enqueueWork(ModNetwork::register);
    }
}
