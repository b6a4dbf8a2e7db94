// Stand-in for the game's AbstractContainerMenu (stubs/, see README): a list of slots.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;

public class AbstractContainerMenu {
    /** slots. */
    public final NonNullList<Slot> f_38839_ = new NonNullList<>();
}
