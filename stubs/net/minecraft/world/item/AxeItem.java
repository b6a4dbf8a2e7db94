// Stand-in for the game's AxeItem (stubs/, see README).
package net.minecraft.world.item;

public class AxeItem extends Item {
    public AxeItem(Properties properties) {
        super(properties);
    }
}
