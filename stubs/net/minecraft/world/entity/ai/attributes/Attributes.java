// Stand-in for the game's Attributes (stubs/, see README).
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    /** Armor. */
    public static final Attribute f_22284_ = new Attribute();
    /** Armor toughness. */
    public static final Attribute f_22285_ = new Attribute();
}
