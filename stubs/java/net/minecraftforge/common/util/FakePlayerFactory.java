// Stand-in for Forge 40 (host): the shared fake player that runs commands with no player behind them.
package net.minecraftforge.common.util;

import net.minecraft.server.level.ServerLevel;

public class FakePlayerFactory {
    public static FakePlayer getMinecraft(ServerLevel level) { return new FakePlayer(level, "[Minecraft]"); }
}
