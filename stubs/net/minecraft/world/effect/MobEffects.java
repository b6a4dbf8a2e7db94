// Stand-in for the game's MobEffects (stubs/, see README): the effects the mod grants.
package net.minecraft.world.effect;

public class MobEffects {
    /** Speed, water breathing, night vision, slow falling, haste. */
    public static final MobEffect f_19596_ = new MobEffect(), f_19608_ = new MobEffect(),
            f_19611_ = new MobEffect(), f_19591_ = new MobEffect(), f_19598_ = new MobEffect();
    /** Regeneration, strength, fire resistance, resistance, invisibility. */
    public static final MobEffect f_19605_ = new MobEffect(), f_19600_ = new MobEffect(),
            f_19607_ = new MobEffect(), f_19606_ = new MobEffect(), f_19609_ = new MobEffect();
}
