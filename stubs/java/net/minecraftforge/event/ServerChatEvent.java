// Stand-in for Forge 40 (host): a player chats; canceling keeps the line from being sent.
package net.minecraftforge.event;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class ServerChatEvent extends Event {
    private final ServerPlayer player;
    private final String message;
    /**
     * Final with no setter here, while Forge lets listeners replace the sent component.
     */
    private final Component component;

    public ServerChatEvent(ServerPlayer player, String message, Component component) {
        this.player = player;
        this.message = message;
        this.component = component;
    }

    public ServerPlayer getPlayer() { return player; }

    public String getUsername() { return player.m_6302_(); }

    public String getMessage() { return message; }

    public Component getComponent() { return component; }
}
