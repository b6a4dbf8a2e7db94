// Stand-in for the game's Packet (stubs/, see README).
package net.minecraft.network.protocol;

public interface Packet<T> {
}
