package net.dorterix.mods.warfront;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;

import stubs.host.Host;
import stubs.host.Services;

/**
 * The game the tests play in: the host loads the mod once per test run, through the launcher's own
 * code, with the integrated server and one local player.
 */
final class Game {
    static synchronized void boot() throws Exception {
        Services.start();
        Host.boot(Dist.CLIENT);
    }

    static MinecraftServer server() {
        return Host.server;
    }

    static ServerLevel level() {
        return Host.server.m_129783_();
    }

    static ServerPlayer player() {
        return Host.player;
    }

    static Minecraft mc() {
        return Host.minecraft;
    }

    static void tick(int n) {
        for (int i = 0; i < n; i++) Host.tick();
    }
}
