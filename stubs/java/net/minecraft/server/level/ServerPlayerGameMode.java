// Stand-in for Minecraft 1.18.2 (host): a player's game mode.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    GameType gameType = GameType.SURVIVAL;

    public boolean m_9295_() { return gameType == GameType.CREATIVE; }
}
