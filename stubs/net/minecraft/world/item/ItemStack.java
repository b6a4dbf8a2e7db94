// Stand-in for the game's ItemStack (stubs/, see README): an item and its tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this.item = item == null ? null : item.m_5456_();
    }

    /** isEmpty. */
    public boolean m_41619_() {
        // Only a null item counts as empty here; Minecraft also counts air and a count of zero.
        return item == null;
    }

    /** getItem. */
    public Item m_41720_() {
        return item;
    }

    /** is. */
    public boolean m_150930_(Item item) {
        return this.item == item;
    }

    /** getTag: null when the stack has none. */
    public CompoundTag m_41783_() {
        return tag;
    }

    /** getOrCreateTag. */
    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /** setTag. */
    public void m_41751_(CompoundTag tag) {
        this.tag = tag;
    }
}
