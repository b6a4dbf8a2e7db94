// Stand-in for Forge's IForgeRegistry (stubs/, see README).
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    void register(ResourceLocation key, V value);

    /** The name a value was registered under, or null. */
    ResourceLocation getKey(V value);
}
