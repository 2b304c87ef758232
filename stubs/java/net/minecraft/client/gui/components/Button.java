// Stand-in for Minecraft 1.18.2 (host): a button with a press action and an optional tooltip.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class Button extends AbstractButton {
    public static final OnTooltip f_93716_ = (button, ps, x, y) -> {};
    protected final OnPress f_93717_;
    protected final OnTooltip f_93718_;

    public Button(int x, int y, int width, int height, Component message, OnPress onPress) { this(x, y, width, height, message, onPress, f_93716_); }

    public Button(int x, int y, int width, int height, Component message, OnPress onPress, OnTooltip onTooltip) {
        super(x, y, width, height, message);
        this.f_93717_ = onPress;
        this.f_93718_ = onTooltip;
    }

    @Override public void m_5691_() { f_93717_.m_93750_(this); }

    @Override public void m_7428_(PoseStack ps, int mouseX, int mouseY) { f_93718_.m_93752_(this, ps, mouseX, mouseY); }

    public interface OnPress {
        void m_93750_(Button button);
    }

    public interface OnTooltip {
        void m_93752_(Button button, PoseStack ps, int mouseX, int mouseY);
    }
}
