// Stand-in for the game's DamageSources (stubs/, see README).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
    /** thorns. */
    public DamageSource m_269374_(Entity entity) {
        return new DamageSource("thorns", entity);
    }
}
