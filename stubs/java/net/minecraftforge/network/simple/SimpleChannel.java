// Stand-in for Forge 40 (host): a message channel between the client and the integrated server in
// one process: each message is encoded, decoded and handled with its sender.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private record Message<T>(int index, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> consumer) {}

    /** The server player of this process's client, set by the launcher once the player joins. */
    public static Supplier<ServerPlayer> localServerPlayer = () -> null;
    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new ConcurrentHashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public ResourceLocation getName() { return name; }

    public <T> void registerMessage(int index, Class<T> type, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> consumer) {
        if (messages.values().stream().anyMatch(m -> m.index() == index)) throw new IllegalArgumentException("Discriminator " + index + " taken");
        messages.put(type, new Message<>(index, encoder, decoder, consumer));
    }

    public boolean isRegistered(Class<?> type) { return messages.containsKey(type); }

    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        Message<M> m = (Message<M>) messages.get(message.getClass());
        if (m == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        m.encoder().accept(message, buf);
        NetworkEvent.Context ctx = new NetworkEvent.Context(localServerPlayer.get());
        m.consumer().accept(m.decoder().apply(buf), () -> ctx);
    }
}
