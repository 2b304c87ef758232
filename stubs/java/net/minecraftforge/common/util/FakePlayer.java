// Stand-in for Forge 40 (host): a server player with no one behind it.
package net.minecraftforge.common.util;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayer extends ServerPlayer {
    public FakePlayer(ServerLevel level, String name) { super(level.m_142572_(), level, name); }
}
