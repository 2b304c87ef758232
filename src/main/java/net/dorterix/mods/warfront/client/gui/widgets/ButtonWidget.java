package net.dorterix.mods.warfront.client.gui.widgets;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/**
 * The mod's button: a vanilla button whose active flag can be set in a call chain.
 */
public class ButtonWidget extends Button {
    public ButtonWidget(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message, onPress);
    }

    public ButtonWidget(int x, int y, int width, int height, Component message, OnPress onPress, OnTooltip onTooltip) {
        super(x, y, width, height, message, onPress, onTooltip);
    }

    public ButtonWidget setActive(boolean active) {
        this.f_93623_ = active;
        return this;
    }
}
