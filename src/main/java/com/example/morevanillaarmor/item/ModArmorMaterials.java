/*
 * Defines fourteen armor materials as enum constants, each storing its stats and answering the
 * ArmorMaterial methods from those stored values. Each constant receives a per-piece protection
 * map built by createMap. The durability method multiplies a shared per-piece base from
 * BASE_DURABILITY by the constant's own multiplier. The repair ingredient is held as a supplier
 * and is only produced when asked for.
 */
package com.example.morevanillaarmor.item;

import java.util.EnumMap;
import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Blocks;

public enum ModArmorMaterials implements ArmorMaterial {

    /**
     * Every constant passes its arguments in this order: name, durability multiplier, protection
     * map (helmet, chestplate, leggings, boots), enchantability, equip sound, toughness, knockback
     * resistance, then the repair ingredient supplier.
     */
    WOOD("wood", 4, createMap(0, 1, 1, 0), 15, SoundEvents.f_11678_, 0.0F, 0.0F,
            () -> Ingredient.m_204132_(ItemTags.f_13168_)),

    CACTUS("cactus", 4, createMap(0, 2, 1, 0), 15, SoundEvents.f_11678_, 0.0F, 0.0F,
            () -> Ingredient.m_43929_(Blocks.f_50128_.m_5456_())),

    COAL("coal", 8, createMap(1, 2, 1, 1), 9, SoundEvents.f_11672_, 0.0F, 0.0F,
            () -> Ingredient.m_43929_(Items.f_42413_)),

    COPPER("copper", 8, createMap(1, 4, 3, 1), 9, SoundEvents.f_11677_, 0.0F, 0.0F,
            () -> Ingredient.m_43929_(Items.f_151052_)),

    REDSTONE("redstone", 15, createMap(2, 5, 4, 2), 12, SoundEvents.f_11676_, 0.0F, 0.0F,
            () -> Ingredient.m_43929_(Items.f_42451_)),

    LAPIS("lapis", 15, createMap(2, 5, 4, 2), 12, SoundEvents.f_11673_, 0.0F, 0.0F,
            () -> Ingredient.m_43929_(Items.f_42534_)),

    AMETHYST("amethyst", 30, createMap(3, 6, 5, 3), 10, SoundEvents.f_11673_, 1.0F, 0.0F,
            () -> Ingredient.m_43929_(Items.f_151049_)),

    EMERALD("emerald", 37, createMap(4, 9, 7, 4), 15, SoundEvents.f_11679_, 1.5F, 0.0F,
            () -> Ingredient.m_43929_(Items.f_42616_)),

    BONE("bone", 15, createMap(2, 6, 4, 1), 9, SoundEvents.f_11672_, 0.0F, 0.0F,
            () -> Ingredient.m_43929_(Items.f_42262_)),

    OBSIDIAN("obsidian", 33, createMap(5, 11, 9, 5), 10, SoundEvents.f_11673_, 0.0F, 0.0F,
            () -> Ingredient.m_43929_(Items.f_41999_)),

    CRYING_OBSIDIAN("crying_obsidian", 33, createMap(5, 11, 9, 5), 10, SoundEvents.f_11679_, 0.0F, 0.0F,
            () -> Ingredient.m_43929_(Items.f_42754_)),

    FLINT("flint", 8, createMap(1, 4, 3, 1), 9, SoundEvents.f_11672_, 0.0F, 0.0F,
            () -> Ingredient.m_43929_(Items.f_42484_)),

    STICK_MOTHER("stick_mother", Integer.MAX_VALUE, createMap(0, 0, 0, 0), 0, SoundEvents.f_11678_, 0.0F, 0.0F,
            () -> Ingredient.m_43929_(Items.f_42398_)),

    FEATHER("feather", 5, createMap(0, 1, 1, 0), 15, SoundEvents.f_11678_, 3.5F, 0.0F,
            () -> Ingredient.m_43929_(Items.f_42402_))
    ;

    private final String name;
    private final int durabilityMultiplier;
    private final EnumMap<ArmorItem.Type, Integer> protectionAmounts;
    private final int enchantability;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;
    /**
     * Kept as a supplier, so the ingredient is created on each m_6230_ call rather than while the
     * enum constants are being constructed.
     */
    private final Supplier<Ingredient> repairIngredient;

    ModArmorMaterials(String name, int durabilityMultiplier, EnumMap<ArmorItem.Type, Integer> protectionAmounts,
                    int enchantability, SoundEvent equipSound, float toughness, float knockbackResistance,
                    Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protectionAmounts = protectionAmounts;
        this.enchantability = enchantability;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    /**
     * Values are taken in helmet, chestplate, leggings, boots order but stored by type, so
     * iteration follows ArmorItem.Type's declaration order, not this call's order. Each constant
     * gets its own new map.
     */
    private static EnumMap<ArmorItem.Type, Integer> createMap(int helmet, int chestplate, int leggings, int boots) {
        EnumMap<ArmorItem.Type, Integer> map = new EnumMap<>(ArmorItem.Type.class);
        map.put(ArmorItem.Type.HELMET, helmet);
        map.put(ArmorItem.Type.CHESTPLATE, chestplate);
        map.put(ArmorItem.Type.LEGGINGS, leggings);
        map.put(ArmorItem.Type.BOOTS, boots);
        return map;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // Multiplies the per-piece base by this material's multiplier. For example, a COPPER
        // chestplate gives 16 × 8 = 128, and a WOOD helmet gives 11 × 4 = 44.
        return BASE_DURABILITY.get(type) * this.durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // Unboxes the value that createMap stored for this type; for OBSIDIAN leggings this
        // returns 9.
        return protectionAmounts.get(type);
    }

    @Override
    public int m_6646_() {
        return enchantability;
    }

    @Override
    public SoundEvent m_7344_() {
        return equipSound;
    }

    @Override
    public Ingredient m_6230_() {
        return repairIngredient.get();
    }

    @Override
    public String m_6082_() {
        return name;
    }

    @Override
    public float m_6651_() {
        return toughness;
    }

    @Override
    public float m_6649_() {
        return knockbackResistance;
    }

    /**
     * This field is declared after the constants, so it is still null while they are being
     * constructed. It works here only because it is read inside the durability method, after class
     * initialisation has finished. The double-brace form creates an anonymous EnumMap subclass
     * whose initialiser fills in the four bases.
     */
    private static final EnumMap<ArmorItem.Type, Integer> BASE_DURABILITY = new EnumMap<>(ArmorItem.Type.class) {{
        put(ArmorItem.Type.BOOTS, 13);
        put(ArmorItem.Type.LEGGINGS, 15);
        put(ArmorItem.Type.CHESTPLATE, 16);
        put(ArmorItem.Type.HELMET, 11);
    }};
}
