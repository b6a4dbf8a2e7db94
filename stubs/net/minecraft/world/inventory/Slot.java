// Stand-in for the game's Slot (stubs/, see README): one stack of a container.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    /** container. */
    public final Container f_40218_;
    private final ItemStack stack;

    public Slot(Container container, ItemStack stack) {
        this.f_40218_ = container;
        this.stack = stack;
    }

    /** getItem. */
    public ItemStack m_7993_() {
        // The stack is fixed when the slot is made here; Minecraft's Slot reads its container's
        // item at the slot's index.
        return stack;
    }
}
