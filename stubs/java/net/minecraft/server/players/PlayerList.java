// Stand-in for Minecraft 1.18.2 (host): the players on the server.
package net.minecraft.server.players;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new CopyOnWriteArrayList<>();

    public List<ServerPlayer> m_11314_() { return players; }

    /** A player joins: listed, and added to its level. */
    public void m_11262_(ServerPlayer player) {
        players.add(player);
        player.f_19853_.m_7967_(player);
    }

    /** A player leaves: unlisted, and taken out of its level. */
    public void remove(ServerPlayer player) { players.remove(player); player.f_19853_.removeEntity(player); }
}
