// Stand-in for the game's Mth (stubs/, see README).
package net.minecraft.util;

public class Mth {
    /** cos. */
    public static float m_14089_(float value) {
        // This gives the exact value, where the game's Mth reads a precomputed sine table.
        return (float) Math.cos(value);
    }

    /** sin. */
    public static float m_14031_(float value) {
        return (float) Math.sin(value);
    }
}
