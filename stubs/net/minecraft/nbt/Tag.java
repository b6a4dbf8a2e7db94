// Stand-in for the game's NBT Tag (stubs/, see README).
package net.minecraft.nbt;

public interface Tag {
}
