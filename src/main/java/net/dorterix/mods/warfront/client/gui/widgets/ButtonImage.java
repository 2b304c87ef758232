/*
 * Draws a button from one region of a texture sheet: m_6303_ starts at yTexStart, adds yClickedTex
 * when clicked is set or yDiffTex when active and hovered, and draws the widget's width and height
 * from that row. clicked and yTexStart are public so callers can hold a pressed look or switch
 * rows; nothing in this class resets clicked. The message is never drawn.
 */
package net.dorterix.mods.warfront.client.gui.widgets;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;

/**
 * Image button. The texture row starts at yTexStart; hovering moves it down by yDiffTex and a
 * clicked button by yClickedTex instead.
 */
public class ButtonImage extends ButtonWidget {
    private final ResourceLocation resourceLocation;
    private final int xTexStart;
    public int yTexStart;
    private final int yDiffTex;
    private final int yClickedTex;
    private final int textureWidth;
    private final int textureHeight;
    /**
     * Set only by callers; while true it takes priority over the hover offset.
     */
    public boolean clicked = false;

    public ButtonImage(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, int yClickedTex, ResourceLocation resourceLocation, int textureWidth, int textureHeight, OnPress onPress) {
        // Delegates with the inherited f_93716_ as tooltip handler and an empty TextComponent as
        // message.
        this(x, y, width, height, xTexStart, yTexStart, yDiffTex, yClickedTex, resourceLocation, textureWidth, textureHeight, onPress, f_93716_, new TextComponent(""));
    }

    public ButtonImage(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, int yClickedTex, ResourceLocation resourceLocation, int textureWidth, int textureHeight, OnPress onPress, OnTooltip onTooltip, Component message) {
        super(x, y, width, height, message, onPress, onTooltip);
        this.xTexStart = xTexStart;
        this.yTexStart = yTexStart;
        this.yDiffTex = yDiffTex;
        this.yClickedTex = yClickedTex;
        this.resourceLocation = resourceLocation;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    public ResourceLocation getResourceLocation() {
        return resourceLocation;
    }

    public void setHeight(int height) {
        this.f_93619_ = height;
    }

    @Override
    public void m_6303_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        // With yTexStart 0, yDiffTex 20 and yClickedTex 40, the image comes from row 0 at rest, 20
        // when hovered and 40 when clicked, even if also hovered.
        int v = this.yTexStart;
        if (this.clicked) v += this.yClickedTex;
        else if (this.f_93623_ && this.m_198029_()) v += this.yDiffTex;
        // Both RenderSystem calls must precede m_93133_, which draws with the texture and colour
        // they set; the colour is 1.0F in three channels and f_93625_ in the fourth.
        RenderSystem.m_157456_(0, this.resourceLocation);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, this.f_93625_);
        // textureWidth and textureHeight give the whole sheet's size, so xTexStart and v index
        // into a sheet larger than the button.
        m_93133_(poseStack, this.f_93620_, this.f_93621_, this.xTexStart, v, this.f_93618_, this.f_93619_, this.textureWidth, this.textureHeight);
        // Checked after drawing, so m_7428_ renders above the image.
        if (this.f_93622_) this.m_7428_(poseStack, mouseX, mouseY);
    }
}
