// Stand-in for the game's Attribute (stubs/, see README).
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
}
