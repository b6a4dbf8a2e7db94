// Stand-in for the game's SoundEvents (stubs/, see README): the sounds the mod names, which play
// nowhere.
package net.minecraft.sounds;

public class SoundEvents {
    /** Equip sounds of ModArmorMaterials. */
    public static final SoundEvent f_11678_ = new SoundEvent(), f_11672_ = new SoundEvent(),
            f_11677_ = new SoundEvent(), f_11676_ = new SoundEvent(), f_11673_ = new SoundEvent(),
            f_11679_ = new SoundEvent();
    /** Shield hit, grinding and sharpened sounds of ArmorSetBonusHandler. */
    public static final SoundEvent f_12346_ = new SoundEvent(), f_11998_ = new SoundEvent(),
            f_11871_ = new SoundEvent();
}
