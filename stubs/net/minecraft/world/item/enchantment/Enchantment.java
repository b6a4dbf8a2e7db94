// Stand-in for the game's Enchantment (stubs/, see README): known by its registry id.
package net.minecraft.world.item.enchantment;

public class Enchantment {
    final String id;

    public Enchantment(String id) {
        this.id = id;
    }
}
