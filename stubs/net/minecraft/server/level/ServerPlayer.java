// Stand-in for the game's ServerPlayer (stubs/, see README).
package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    /** connection. */
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();

    /**
     * Takes a plain name, not a profile.
     */
    public ServerPlayer(Level level, String name) {
        super(level, name);
    }
}
