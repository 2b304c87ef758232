// Stand-in for Minecraft 1.18.2 (host): the game's own "Select World" screen (empty).
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TextComponent;

public class SelectWorldScreen extends Screen {
    public SelectWorldScreen(Screen lastScreen) { super(new TextComponent("Select World")); }
}
