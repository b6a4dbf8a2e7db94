// Stand-in for the game's player Abilities (stubs/, see README).
package net.minecraft.world.entity.player;

public class Abilities {
    /** flying. */
    public boolean f_35935_;
    /** mayfly. */
    public boolean f_35936_;
}
