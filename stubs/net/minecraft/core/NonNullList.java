// Stand-in for the game's NonNullList (stubs/, see README).
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Unlike the game's NonNullList, this one accepts null elements.
 */
public class NonNullList<E> extends ArrayList<E> {
    public NonNullList() {
    }

    /** A list of size entries, each the given one. */
    public NonNullList(int size, E fill) {
        super(Collections.nCopies(size, fill));
    }
}
