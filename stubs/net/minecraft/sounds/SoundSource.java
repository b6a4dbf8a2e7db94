// Stand-in for the game's SoundSource (stubs/, see README).
package net.minecraft.sounds;

public enum SoundSource { PLAYERS }
