// Stand-in for the game's Block (stubs/, see README).
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class Block implements ItemLike {
    private final Item item = new Item(new Item.Properties());

    /** asItem: the block's own item. */
    @Override
    public Item m_5456_() {
        return item;
    }
}
