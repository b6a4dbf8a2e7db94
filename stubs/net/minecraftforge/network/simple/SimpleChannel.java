// Stand-in for Forge's SimpleChannel (stubs/, see README).
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Every message crosses as bytes: its id, then what its encoder writes; the other side decodes a
 * new message and hands it to the handler.
 */
public class SimpleChannel {
    public final ResourceLocation name;
    public final String protocolVersion;
    private final Map<Integer, Message<?>> messages = new TreeMap<>();

    public SimpleChannel(ResourceLocation name, String protocolVersion) {
        this.name = name;
        this.protocolVersion = protocolVersion;
    }

    private record Message<M>(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                              Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(index, new Message<>(type, encoder, decoder, handler));
    }

    /** The registered message classes in id order. */
    public List<Class<?>> messageTypes() {
        List<Class<?>> types = new ArrayList<>();
        messages.values().forEach(message -> types.add(message.type()));
        return types;
    }

    /** Handled on the server with the client's player as sender. */
    public <M> void sendToServer(M message) {
        deliver(message, Minecraft.m_91087_().f_91074_);
    }

    /** Handled on the client; the message is also kept on the player's connection. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        target.player().f_8906_.sent.add(deliver(message, null));
    }

    @SuppressWarnings("unchecked")
    private Object deliver(Object message, ServerPlayer sender) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        Map.Entry<Integer, Message<?>> sent = messages.entrySet().stream()
                .filter(entry -> entry.getValue().type() == message.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unregistered message " + message.getClass()));
        buf.writeByte(sent.getKey());
        ((Message<Object>) sent.getValue()).encoder().accept(message, buf);

        Message<Object> received = (Message<Object>) messages.get((int) buf.readUnsignedByte());
        Object decoded = received.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        // The handler runs at once on the sending thread here; Forge runs it when the packet
        // arrives, on a network thread.
        received.handler().accept(decoded, () -> context);
        return decoded;
    }
}
