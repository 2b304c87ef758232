// Stand-in for Minecraft 1.18.2 (host): a player on the server. What its connection carries is
// kept in order; the local player's connection also hands each message to the client.
package net.minecraft.server.level;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
    private final PlayerAdvancements advancements = new PlayerAdvancements();
    public final List<Component> received = new CopyOnWriteArrayList<>();
    public BiConsumer<Component, ChatType> clientConnection;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    public PlayerAdvancements m_8960_() { return advancements; }

    /**
     * Only sets the mode field; Minecraft also updates the player's abilities and tells the
     * client.
     */
    public void m_143403_(GameType mode) { f_8941_.gameType = mode; }

    public void m_9146_(Component message, ChatType type, UUID sender) {
        received.add(message);
        if (clientConnection != null) clientConnection.accept(message, type);
    }

    @Override public void m_6352_(Component message, UUID sender) { m_9146_(message, ChatType.SYSTEM, sender); }
}
