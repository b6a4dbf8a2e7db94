// Stand-in for the game's DamageSource (stubs/, see README).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId;
    private final Entity entity;

    public DamageSource(String msgId, Entity entity) {
        this.msgId = msgId;
        this.entity = entity;
    }

    /** getEntity: the entity that caused the damage. */
    public Entity m_7639_() {
        return entity;
    }

    public String getMsgId() {
        return msgId;
    }
}
