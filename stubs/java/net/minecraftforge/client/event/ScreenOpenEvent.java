// Stand-in for Forge 40 (host): a screen is about to open; listeners may swap it.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class ScreenOpenEvent extends Event {
    private Screen screen;

    public ScreenOpenEvent(Screen screen) { this.screen = screen; }

    public Screen getScreen() { return screen; }

    public void setScreen(Screen screen) { this.screen = screen; }
}
