// Stand-in for the game's TagKey (stubs/, see README).
package net.minecraft.tags;

public class TagKey<T> {
}
