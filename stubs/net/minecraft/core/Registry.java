// Stand-in for the game's Registry (stubs/, see README): only named as a registry key's type.
package net.minecraft.core;

public interface Registry<T> {
}
