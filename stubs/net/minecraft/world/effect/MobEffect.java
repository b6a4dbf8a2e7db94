// Stand-in for the game's MobEffect (stubs/, see README).
package net.minecraft.world.effect;

public class MobEffect {
}
