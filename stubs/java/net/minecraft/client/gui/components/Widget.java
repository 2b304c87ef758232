// Stand-in for Minecraft 1.18.2 (host): something a screen draws.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

public interface Widget {
    void m_6305_(PoseStack ps, int mouseX, int mouseY, float partialTick);
}
