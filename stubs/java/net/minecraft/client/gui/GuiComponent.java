// Stand-in for Minecraft 1.18.2 (host): drawing helpers; blits and text are only recorded.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.network.chat.Component;

public abstract class GuiComponent {
    /** What was drawn, most recent last: "blit <texture> x y u v w h" and "text <string>". */
    public static final List<String> DRAWN = new CopyOnWriteArrayList<>();

    public static void m_93133_(PoseStack ps, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        DRAWN.add("blit " + RenderSystem.lastTexture + " " + x + " " + y + " " + (int) u + " " + (int) v + " " + w + " " + h);
    }

    public static void m_93160_(PoseStack ps, int x, int y, int w, int h, float u, float v, int uW, int vH, int texW, int texH) { m_93133_(ps, x, y, u, v, w, h, texW, texH); }

    public void m_93228_(PoseStack ps, int x, int y, int u, int v, int w, int h) { m_93133_(ps, x, y, u, v, w, h, 256, 256); }

    public static void m_93215_(PoseStack ps, Font font, Component text, int x, int y, int color) { font.m_92889_(ps, text, x, y, color); }
}
