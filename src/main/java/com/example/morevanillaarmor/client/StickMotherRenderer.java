/*
 * Hides marked players on the client. setInvisible adds or removes a UUID in a shared set. Two
 * render hooks check that set: one denies the player's name tag, and one cancels the player render
 * before it begins.
 */
package com.example.morevanillaarmor.client;

import com.example.morevanillaarmor.MyMod;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MyMod.MOD_ID, value = Dist.CLIENT)
public class StickMotherRenderer {

    /**
     * A concurrent key set, so setInvisible can change it while render hooks read it.
     */
    private static final Set<UUID> INVISIBLE_PLAYERS = ConcurrentHashMap.newKeySet();

    /**
     * Adding an existing UUID or removing an absent one leaves the set unchanged, so repeated
     * calls are harmless.
     */
    public static void setInvisible(UUID playerId, boolean invisible) {
        if (invisible) INVISIBLE_PLAYERS.add(playerId);
        else INVISIBLE_PLAYERS.remove(playerId);
    }

    @SubscribeEvent
    public static void onRenderName(RenderNameTagEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (INVISIBLE_PLAYERS.contains(player.m_20148_())) {
                // Denying the result suppresses the name tag. Canceling the player render below
                // would not hide the tag by itself.
                event.setResult(Event.Result.DENY);
            }
        }
    }

    @SubscribeEvent
    public static void onRenderPlayer(RenderPlayerEvent.Pre event) {
        Player player = event.getEntity();
        if (INVISIBLE_PLAYERS.contains(player.m_20148_())) {
            event.setCanceled(true); // 禁止实体渲染
        }
    }
}
