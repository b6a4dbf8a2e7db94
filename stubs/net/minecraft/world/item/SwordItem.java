// Stand-in for the game's SwordItem (stubs/, see README).
package net.minecraft.world.item;

public class SwordItem extends Item {
    public SwordItem(Properties properties) {
        super(properties);
    }
}
