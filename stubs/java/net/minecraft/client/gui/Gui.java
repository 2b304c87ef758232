// Stand-in for Minecraft 1.18.2 (host): the in-game HUD and its chat.
package net.minecraft.client.gui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class Gui extends GuiComponent {
    /** The chat lines shown, oldest first. */
    public final List<Component> chat = new CopyOnWriteArrayList<>();

    public Gui(Minecraft minecraft) {}
}
