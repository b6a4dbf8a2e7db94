/*
 * Carries a player's UUID and an invisibility flag to the client, where the handler hands both to
 * StickMotherRenderer.setInvisible on the game thread.
 */
package com.example.morevanillaarmor.network;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * 棍子盔甲隐身状态同步包
 */
public class StickMotherSyncPacket {
    private final UUID playerId;
    private final boolean invisible;
    
    public StickMotherSyncPacket(UUID playerId, boolean invisible) {
        this.playerId = playerId;
        this.invisible = invisible;
    }
    
    public static void encode(StickMotherSyncPacket msg, FriendlyByteBuf buf) {
        // The UUID is written before the boolean, and decode reads them back in that same order;
        // the two methods must stay in step.
        buf.m_130077_(msg.playerId);
        buf.writeBoolean(msg.invisible);
    }
    
    public static StickMotherSyncPacket decode(FriendlyByteBuf buf) {
        return new StickMotherSyncPacket(buf.m_130259_(), buf.readBoolean());
    }
    
    public static void handle(StickMotherSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // 在客户端更新隐身状态
            com.example.morevanillaarmor.client.StickMotherRenderer.setInvisible(msg.playerId, msg.invisible);
        });
        // Marks the packet handled immediately, outside the queued work, so the state change
        // happens only later when the game thread runs it.
        ctx.get().setPacketHandled(true);
    }
}
