// Stand-in for the game's Level (stubs/, see README): side, clock and the entities in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class Level {
    /** isClientSide. */
    public final boolean f_46443_;
    /** Game time in ticks, advanced by the launcher or a test. */
    public long gameTime;
    private final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public void add(Entity entity) {
        entities.add(entity);
    }

    /** getGameTime. */
    public long m_46467_() {
        return gameTime;
    }

    /** getEntitiesOfClass: those of the type whose box meets the given one and that pass the filter. */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities)
            if (type.isInstance(entity) && entity.m_20191_().intersects(box) && filter.test(type.cast(entity)))
                found.add(type.cast(entity));
        return found;
    }

    /** playSound: there is no sound device, so it plays nowhere. */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
    }

    /** damageSources. */
    public DamageSources m_269111_() {
        return damageSources;
    }
}
