// Stand-in for Minecraft 1.18.2 (host): the game's own "Title" screen (empty).
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.TextComponent;

public class TitleScreen extends Screen {
    public TitleScreen() { super(new TextComponent("Title")); }
}
