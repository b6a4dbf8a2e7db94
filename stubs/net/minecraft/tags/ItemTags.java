// Stand-in for the game's ItemTags (stubs/, see README).
package net.minecraft.tags;

import net.minecraft.world.item.Item;

public class ItemTags {
    /** Planks, the wood material's repair tag. */
    public static final TagKey<Item> f_13168_ = new TagKey<>();
}
