// Stand-in for Minecraft 1.18.2 (host): the client's own player. It shares its slots, name and
// uuid with its server player; chat and commands go to the integrated server as that player.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    private final Minecraft minecraft;
    private final ServerPlayer serverPlayer;

    public LocalPlayer(Minecraft minecraft, ClientLevel level, ServerPlayer serverPlayer) {
        super(level, serverPlayer.m_6302_(), serverPlayer.m_150109_());
        this.minecraft = minecraft;
        this.serverPlayer = serverPlayer;
        m_20084_(serverPlayer.m_142081_());
    }

    /** Sends a chat line, or a command when it starts with '/'. */
    public void m_108739_(String message) {
        var server = serverPlayer.getServer();
        if (message.startsWith("/")) server.m_129892_().m_82117_(serverPlayer.m_20203_(), message);
        else server.chat(serverPlayer, message);
    }

    @Override public boolean m_6142_() { return true; }

    @Override
    public void m_6915_() {
        serverPlayer.m_6915_();
        super.m_6915_();
        minecraft.m_91152_(null);
    }

    @Override public void m_6352_(Component message, UUID sender) { minecraft.f_91065_.chat.add(message); }
}
