// Stand-in for the game's LocalPlayer (stubs/, see README).
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

/** Client and integrated server are one process: the local player is also its server player. */
public class LocalPlayer extends ServerPlayer {
    /**
     * In the game, LocalPlayer extends AbstractClientPlayer, not ServerPlayer.
     */
    public LocalPlayer(Level level, String name) {
        super(level, name);
    }
}
