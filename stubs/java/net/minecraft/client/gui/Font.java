// Stand-in for Minecraft 1.18.2 (host): measures text at 6 pixels a character; drawn text is recorded.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class Font {
    /**
     * The game adds up each glyph's own width instead of a fixed one.
     */
    public int m_92895_(String text) { return text == null ? 0 : text.length() * 6; }

    public int m_92852_(Component text) { return m_92895_(text.getString()); }

    public int m_92750_(PoseStack ps, String text, float x, float y, int color) { return m_92883_(ps, text, x, y, color); }

    public int m_92883_(PoseStack ps, String text, float x, float y, int color) {
        GuiComponent.DRAWN.add("text " + text);
        return (int) x + m_92895_(text);
    }

    public int m_92889_(PoseStack ps, Component text, float x, float y, int color) { return m_92883_(ps, text.getString(), x, y, color); }
}
