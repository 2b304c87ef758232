// Stand-in for Minecraft 1.18.2 (host): the game's own "The End" screen (empty).
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.TextComponent;

public class WinScreen extends Screen {
    public WinScreen(boolean poem, Runnable onFinished) { super(new TextComponent("The End")); }
}
