// Stand-in for the game's ItemDisplayContext (stubs/, see README).
package net.minecraft.world.item;

public enum ItemDisplayContext { GROUND }
