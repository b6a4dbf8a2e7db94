// Stand-in for the game's player connection (stubs/, see README): keeps what is sent on it.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    /** Game packets and mod messages, in the order sent. */
    public final List<Object> sent = new ArrayList<>();

    /** send. */
    public void m_9829_(Packet<?> packet) {
        sent.add(packet);
    }
}
