// Stand-in for the game's Enchantments (stubs/, see README).
package net.minecraft.world.item.enchantment;

public class Enchantments {
    /** Sharpness. */
    public static final Enchantment f_44977_ = new Enchantment("minecraft:sharpness");
}
