/*
 * Owns the mod's one SimpleChannel, registers three packet types on it, and offers helpers that
 * send a packet to the server or to a single player. register must run before either helper is
 * used.
 */
package com.example.morevanillaarmor.network;

import com.example.morevanillaarmor.MyMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * 网络通信管理
 */
public class ModNetwork {
    private static final String PROTOCOL_VERSION = "1";
    
    /**
     * Client and server accept each other only when the reported version equals "1" exactly.
     * Changing PROTOCOL_VERSION therefore shuts out peers that still report the old value.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath(MyMod.MOD_ID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );
    
    public static void register() {
        // Message ids are handed out as 0, 1, 2 in the order below. Both sides must register in
        // the same order, so reordering or inserting a message shifts every later id.
        int id = 0;
        
        // 骨铠甲护盾同步
        CHANNEL.registerMessage(id++,
                BoneShieldSyncPacket.class,
                BoneShieldSyncPacket::encode,
                BoneShieldSyncPacket::decode,
                BoneShieldSyncPacket::handle
        );
        
        // 棍子盔甲隐身同步
        CHANNEL.registerMessage(id++,
                StickMotherSyncPacket.class,
                StickMotherSyncPacket::encode,
                StickMotherSyncPacket::decode,
                StickMotherSyncPacket::handle
        );
        
        // 打火石领域模式切换
        CHANNEL.registerMessage(id++,
                FlintSharpenPacket.class,
                FlintSharpenPacket::encode,
                FlintSharpenPacket::decode,
                FlintSharpenPacket::handle
        );
    }
    
    /**
     * 发送数据包给服务端
     */
    public static void sendToServer(Object packet) {
        CHANNEL.sendToServer(packet);
    }
    
    /**
     * 发送数据包给客户端
     */
    public static void sendToPlayer(net.minecraft.server.level.ServerPlayer player, Object packet) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }
}
