// Stand-in for the game's Container (stubs/, see README): only told apart by identity.
package net.minecraft.world;

public interface Container {
}
