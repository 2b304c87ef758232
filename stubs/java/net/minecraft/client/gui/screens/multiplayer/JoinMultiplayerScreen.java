// Stand-in for Minecraft 1.18.2 (host): the game's own "Play Multiplayer" screen (empty).
package net.minecraft.client.gui.screens.multiplayer;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TextComponent;

public class JoinMultiplayerScreen extends Screen {
    public JoinMultiplayerScreen(Screen lastScreen) { super(new TextComponent("Play Multiplayer")); }
}
