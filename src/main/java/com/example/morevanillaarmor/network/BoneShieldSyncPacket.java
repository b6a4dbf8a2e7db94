/*
 * Carries a player's UUID and a charge count to the client, where the handler passes both to
 * BoneShieldRenderer.setCharges on the game thread.
 */
package com.example.morevanillaarmor.network;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * 骨铠甲护盾次数同步包
 */
public class BoneShieldSyncPacket {
    private final UUID playerId;
    private final int charges;
    
    public BoneShieldSyncPacket(UUID playerId, int charges) {
        this.playerId = playerId;
        this.charges = charges;
    }
    
    public static void encode(BoneShieldSyncPacket msg, FriendlyByteBuf buf) {
        // The UUID is written before the int, and decode reads them back in that same order; the
        // two methods must stay in step.
        buf.m_130077_(msg.playerId);
        buf.writeInt(msg.charges);
    }
    
    public static BoneShieldSyncPacket decode(FriendlyByteBuf buf) {
        return new BoneShieldSyncPacket(buf.m_130259_(), buf.readInt());
    }
    
    public static void handle(BoneShieldSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // Queues the renderer update onto the game thread. The packet is marked handled straight
        // away, before that queued work runs.
        ctx.get().enqueueWork(() -> {
            // 在客户端更新护盾显示
            com.example.morevanillaarmor.client.BoneShieldRenderer.setCharges(msg.playerId, msg.charges);
        });
        ctx.get().setPacketHandled(true);
    }
}
