// Stand-in for Minecraft 1.18.2 (host): the server's world.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) { this.server = server; }

    public MinecraftServer m_142572_() { return server; }

    @Override public boolean m_5776_() { return false; }

    @Override public ServerScoreboard m_6188_() { return server.m_129896_(); }

    public void m_8615_(long time) { dayTime = time; }

    /**
     * Stores only raining; durations and thundering, which Minecraft keeps, are ignored.
     */
    public void m_8606_(int clearTime, int rainTime, boolean raining, boolean thundering) { this.raining = raining; }
}
