/*
 * Builds the mod's 53 armor items lazily through one Forge DeferredRegister. Loading the class
 * runs the field initializers top to bottom. Each initializer calls armor, which only queues a
 * named supplier in ITEMS and returns a RegistryObject handle. Nothing is constructed until
 * register has attached ITEMS to the mod event bus and the item registry event fires; each queued
 * supplier then builds its item. The handles can be stored and passed around before that, but they
 * hold an item only after registration has happened.
 */
package com.example.morevanillaarmor.item;

import com.example.morevanillaarmor.MyMod;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every armor piece of the mod, each an ArmorItem of its material and slot, registered under the
 * field's name in lower case. Bone has only a chestplate.
 */
public class ModItems {
    /**
     * Must stay above every field that calls armor. Static initializers run in textual order, so a
     * field declared before ITEMS would call register on a null reference and loading the class
     * would fail with a NullPointerException. The mod id becomes the namespace, giving ids such as
     * morevanillaarmor:wooden_helmet.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MyMod.MOD_ID);

    /**
     * Each name string must equal its field name in lower case. MyModTest checks this for every
     * public RegistryObject field, and the same names key the creative tab order and the lang
     * entries. The wooden fields use the WOOD material, the one case where the field prefix and
     * the material name differ.
     */
    public static final RegistryObject<Item> WOODEN_HELMET = armor("wooden_helmet", ModArmorMaterials.WOOD, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> WOODEN_CHESTPLATE = armor("wooden_chestplate", ModArmorMaterials.WOOD, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> WOODEN_LEGGINGS = armor("wooden_leggings", ModArmorMaterials.WOOD, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> WOODEN_BOOTS = armor("wooden_boots", ModArmorMaterials.WOOD, ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> CACTUS_HELMET = armor("cactus_helmet", ModArmorMaterials.CACTUS, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> CACTUS_CHESTPLATE = armor("cactus_chestplate", ModArmorMaterials.CACTUS, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> CACTUS_LEGGINGS = armor("cactus_leggings", ModArmorMaterials.CACTUS, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> CACTUS_BOOTS = armor("cactus_boots", ModArmorMaterials.CACTUS, ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> COAL_HELMET = armor("coal_helmet", ModArmorMaterials.COAL, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> COAL_CHESTPLATE = armor("coal_chestplate", ModArmorMaterials.COAL, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> COAL_LEGGINGS = armor("coal_leggings", ModArmorMaterials.COAL, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> COAL_BOOTS = armor("coal_boots", ModArmorMaterials.COAL, ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> COPPER_HELMET = armor("copper_helmet", ModArmorMaterials.COPPER, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> COPPER_CHESTPLATE = armor("copper_chestplate", ModArmorMaterials.COPPER, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> COPPER_LEGGINGS = armor("copper_leggings", ModArmorMaterials.COPPER, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> COPPER_BOOTS = armor("copper_boots", ModArmorMaterials.COPPER, ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> REDSTONE_HELMET = armor("redstone_helmet", ModArmorMaterials.REDSTONE, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> REDSTONE_CHESTPLATE = armor("redstone_chestplate", ModArmorMaterials.REDSTONE, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> REDSTONE_LEGGINGS = armor("redstone_leggings", ModArmorMaterials.REDSTONE, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> REDSTONE_BOOTS = armor("redstone_boots", ModArmorMaterials.REDSTONE, ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> LAPIS_HELMET = armor("lapis_helmet", ModArmorMaterials.LAPIS, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> LAPIS_CHESTPLATE = armor("lapis_chestplate", ModArmorMaterials.LAPIS, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> LAPIS_LEGGINGS = armor("lapis_leggings", ModArmorMaterials.LAPIS, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> LAPIS_BOOTS = armor("lapis_boots", ModArmorMaterials.LAPIS, ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> AMETHYST_HELMET = armor("amethyst_helmet", ModArmorMaterials.AMETHYST, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> AMETHYST_CHESTPLATE = armor("amethyst_chestplate", ModArmorMaterials.AMETHYST, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> AMETHYST_LEGGINGS = armor("amethyst_leggings", ModArmorMaterials.AMETHYST, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> AMETHYST_BOOTS = armor("amethyst_boots", ModArmorMaterials.AMETHYST, ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> EMERALD_HELMET = armor("emerald_helmet", ModArmorMaterials.EMERALD, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> EMERALD_CHESTPLATE = armor("emerald_chestplate", ModArmorMaterials.EMERALD, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> EMERALD_LEGGINGS = armor("emerald_leggings", ModArmorMaterials.EMERALD, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> EMERALD_BOOTS = armor("emerald_boots", ModArmorMaterials.EMERALD, ArmorItem.Type.BOOTS);
    /**
     * BONE has no helmet, leggings or boots, so TestWorld.set("BONE") finds no BONE_HELMET field
     * and throws IllegalArgumentException. Bone tests therefore dress players with the chestplate
     * alone.
     */
    public static final RegistryObject<Item> BONE_CHESTPLATE = armor("bone_chestplate", ModArmorMaterials.BONE, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> OBSIDIAN_HELMET = armor("obsidian_helmet", ModArmorMaterials.OBSIDIAN, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> OBSIDIAN_CHESTPLATE = armor("obsidian_chestplate", ModArmorMaterials.OBSIDIAN, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> OBSIDIAN_LEGGINGS = armor("obsidian_leggings", ModArmorMaterials.OBSIDIAN, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> OBSIDIAN_BOOTS = armor("obsidian_boots", ModArmorMaterials.OBSIDIAN, ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> CRYING_OBSIDIAN_HELMET = armor("crying_obsidian_helmet", ModArmorMaterials.CRYING_OBSIDIAN, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> CRYING_OBSIDIAN_CHESTPLATE = armor("crying_obsidian_chestplate", ModArmorMaterials.CRYING_OBSIDIAN, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> CRYING_OBSIDIAN_LEGGINGS = armor("crying_obsidian_leggings", ModArmorMaterials.CRYING_OBSIDIAN, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> CRYING_OBSIDIAN_BOOTS = armor("crying_obsidian_boots", ModArmorMaterials.CRYING_OBSIDIAN, ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> FLINT_HELMET = armor("flint_helmet", ModArmorMaterials.FLINT, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> FLINT_CHESTPLATE = armor("flint_chestplate", ModArmorMaterials.FLINT, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> FLINT_LEGGINGS = armor("flint_leggings", ModArmorMaterials.FLINT, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> FLINT_BOOTS = armor("flint_boots", ModArmorMaterials.FLINT, ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> STICK_MOTHER_HELMET = armor("stick_mother_helmet", ModArmorMaterials.STICK_MOTHER, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> STICK_MOTHER_CHESTPLATE = armor("stick_mother_chestplate", ModArmorMaterials.STICK_MOTHER, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> STICK_MOTHER_LEGGINGS = armor("stick_mother_leggings", ModArmorMaterials.STICK_MOTHER, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> STICK_MOTHER_BOOTS = armor("stick_mother_boots", ModArmorMaterials.STICK_MOTHER, ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> FEATHER_HELMET = armor("feather_helmet", ModArmorMaterials.FEATHER, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> FEATHER_CHESTPLATE = armor("feather_chestplate", ModArmorMaterials.FEATHER, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> FEATHER_LEGGINGS = armor("feather_leggings", ModArmorMaterials.FEATHER, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> FEATHER_BOOTS = armor("feather_boots", ModArmorMaterials.FEATHER, ArmorItem.Type.BOOTS);

    /**
     * Returns a handle without creating the item. The lambda captures material and type and builds
     * the ArmorItem only when the registry event calls it. Every name passed here goes into the
     * same register, so each must be unique.
     */
    private static RegistryObject<Item> armor(String name, ModArmorMaterials material, ArmorItem.Type type) {
        // A fresh Item.Properties per piece keeps settings from being shared between items.
        // Everything else comes from what ArmorItem takes from the material and the slot.
        return ITEMS.register(name, () -> new ArmorItem(material, type, new Item.Properties()));
    }

    /**
     * Attaches the register to the mod bus; the items are created when registration fires there.
     */
    public static void register(IEventBus eventBus) {
        // Must run during mod construction, before the registry event fires on that bus. If it is
        // skipped, the suppliers never run and no handle in this class ever holds an item.
        ITEMS.register(eventBus);
    }
}
