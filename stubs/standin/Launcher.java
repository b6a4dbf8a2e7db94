// Stand-in for Forge's start (stubs/, see README): loads the mod as Forge does when the game starts,
// then prints the mod's creative tab.
package standin;

import com.example.morevanillaarmor.MyMod;
import com.example.morevanillaarmor.client.BoneShieldRenderer;
import com.example.morevanillaarmor.client.FlintClientHandler;
import com.example.morevanillaarmor.client.StickMotherRenderer;
import com.example.morevanillaarmor.event.ArmorSetBonusHandler;

import java.util.List;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class Launcher {
    private static IEventBus modBus;

    /**
     * Constructs the mod on its own bus, fires registration and common setup there, and puts the
     * mod's event subscribers on the game bus (this process is a client with its integrated
     * server). Runs once per JVM; later calls return the same mod bus.
     */
    public static synchronized IEventBus load() {
        if (modBus != null) return modBus;
        modBus = new EventBus();
        FMLJavaModLoadingContext.set(modBus);
        new MyMod();
        // Forge posts one RegisterEvent per registry; here one post.
        modBus.post(new RegisterEvent());
        modBus.post(new FMLCommonSetupEvent());
        // Forge finds subscribers by annotation scan; this list is fixed.
        for (Class<?> subscriber : List.of(ArmorSetBonusHandler.class, BoneShieldRenderer.class,
                FlintClientHandler.class, StickMotherRenderer.class))
            MinecraftForge.EVENT_BUS.register(subscriber);
        return modBus;
    }

    public static void main(String[] args) {
        load();
        CreativeModeTab tab = MyMod.MORE_ARMOR_TAB.get();
        System.out.println("Creative tab " + MyMod.MORE_ARMOR_TAB.getId() + ", title "
                + tab.getDisplayName().getString() + ", icon " + name(tab.getIconItem()) + ":");
        for (ItemStack stack : tab.displayItems())
            System.out.println("  " + name(stack));
    }

    private static String name(ItemStack stack) {
        return String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
    }
}
