// Stand-in for the game's Blocks (stubs/, see README).
package net.minecraft.world.level.block;

public class Blocks {
    /** Cactus. */
    public static final Block f_50128_ = new Block();
}
