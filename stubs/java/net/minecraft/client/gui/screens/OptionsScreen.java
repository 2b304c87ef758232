// Stand-in for Minecraft 1.18.2 (host): the game's own "Options" screen (empty).
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.TextComponent;

public class OptionsScreen extends Screen {
    public OptionsScreen(Screen lastScreen, net.minecraft.client.Options options) { super(new TextComponent("Options")); }
}
