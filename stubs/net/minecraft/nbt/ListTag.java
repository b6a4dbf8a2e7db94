// Stand-in for the game's ListTag (stubs/, see README).
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    /** getCompound: a new empty tag where there is no compound at i. */
    public CompoundTag m_128728_(int i) {
        return i >= 0 && i < size() && get(i) instanceof CompoundTag tag ? tag : new CompoundTag();
    }
}
