// Stand-in for Forge 40 (host): the client receives a chat message; canceling keeps it out of chat.
package net.minecraftforge.client.event;

import java.util.UUID;

import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraftforge.eventbus.api.Event;

public class ClientChatReceivedEvent extends Event {
    private final ChatType type;
    private Component message;

    public ClientChatReceivedEvent(ChatType type, Component message, UUID sender) {
        this.type = type;
        this.message = message;
    }

    public Component getMessage() { return message; }

    public ChatType getType() { return type; }
}
