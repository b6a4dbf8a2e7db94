/*
 * Sends a single on/off flag from client to server. There the handler records it for the sending
 * player through ArmorSetBonusHandler.setPlayerSharpening, on the game thread.
 */
package com.example.morevanillaarmor.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * 打火石领域模式切换包
 */
public class FlintSharpenPacket {
    private final boolean sharpening;
    
    public FlintSharpenPacket(boolean sharpening) {
        this.sharpening = sharpening;
    }
    
    public static void encode(FlintSharpenPacket msg, FriendlyByteBuf buf) {
        // The only payload is one boolean, so encode and decode each touch exactly one field.
        buf.writeBoolean(msg.sharpening);
    }
    
    public static FlintSharpenPacket decode(FriendlyByteBuf buf) {
        return new FlintSharpenPacket(buf.readBoolean());
    }
    
    public static void handle(FlintSharpenPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // 在服务端处理模式切换
            net.minecraft.server.level.ServerPlayer player = ctx.get().getSender();
            // getSender gives no player for packets received on the client side, and in that case
            // the flag is ignored.
            if (player != null) {
                com.example.morevanillaarmor.event.ArmorSetBonusHandler.setPlayerSharpening(
                        player.m_7755_().getString(), msg.sharpening);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
