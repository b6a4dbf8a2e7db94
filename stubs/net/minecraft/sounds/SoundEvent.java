// Stand-in for the game's SoundEvent (stubs/, see README).
package net.minecraft.sounds;

public class SoundEvent {
}
