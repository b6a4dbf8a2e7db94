// Stand-in for the game's Entity (stubs/, see README): level, identity, position and flags.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/** An entity joins the level it is made in; its box is 0.6 wide and 1.8 high. */
public class Entity {
    private static int nextId;

    private final Level level;
    private final int id = nextId++;
    private final UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    public boolean onGround;
    public boolean crouching;
    /** tickCount. */
    public int f_19797_;

    public Entity(Level level) {
        this.level = level;
        // Game entities join a level only when added to it, not when constructed.
        level.add(this);
    }

    /** level. */
    public Level m_9236_() {
        return level;
    }

    /** getId. */
    public int m_19879_() {
        return id;
    }

    /** getUUID. */
    public UUID m_20148_() {
        return uuid;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getX. */
    public double m_20185_() {
        return x;
    }

    /** getY. */
    public double m_20186_() {
        return y;
    }

    /** getZ. */
    public double m_20189_() {
        return z;
    }

    /** getBoundingBox. */
    public AABB m_20191_() {
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    /** onGround. */
    public boolean m_20096_() {
        return onGround;
    }

    /** isCrouching. */
    public boolean m_6047_() {
        return crouching;
    }
}
