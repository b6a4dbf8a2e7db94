// Stand-in for the game's abilities packet (stubs/, see README): the flags as they were when sent.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.player.Abilities;

/**
 * The game's packet also carries invulnerable, instabuild and both speeds.
 */
public class ClientboundPlayerAbilitiesPacket implements Packet<Object> {
    public final boolean flying;
    public final boolean mayfly;

    public ClientboundPlayerAbilitiesPacket(Abilities abilities) {
        this.flying = abilities.f_35935_;
        this.mayfly = abilities.f_35936_;
    }
}
