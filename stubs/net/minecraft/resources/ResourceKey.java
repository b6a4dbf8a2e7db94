// Stand-in for the game's ResourceKey (stubs/, see README): only names a registry.
package net.minecraft.resources;

public class ResourceKey<T> {
}
