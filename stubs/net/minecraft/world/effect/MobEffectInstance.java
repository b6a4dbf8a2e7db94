// Stand-in for the game's MobEffectInstance (stubs/, see README).
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private final int duration;
    private final int amplifier;
    private final boolean visible;

    /**
     * ambient and showIcon are dropped here, while the game keeps both.
     */
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible,
                             boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.visible = visible;
    }

    /** getEffect. */
    public MobEffect m_19544_() {
        return effect;
    }

    /** getDuration, in ticks. */
    public int m_19557_() {
        return duration;
    }

    /** getAmplifier: 0 is level I. */
    public int m_19564_() {
        return amplifier;
    }

    /** isVisible: whether the effect shows particles, as potions do. */
    public boolean m_19572_() {
        return visible;
    }
}
