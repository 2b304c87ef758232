/*
 * Draws only the message: m_6303_ pushes the pose stack, scales it by the three stored factors,
 * writes the text in 0xFFFF55 when hovered and active or 0xFFFFFF otherwise, with f_93625_ as
 * alpha, then pops. originalAlpha is only stored and returned; any restoring is done by callers.
 */
package net.dorterix.mods.warfront.client.gui.widgets;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

/**
 * Text-only button, drawn at its alpha and scale. The original alpha is kept so a dimmed button
 * can be restored.
 */
public class ButtonPlainText extends ButtonWidget {
    private final Font font;
    private float originalAlpha = 1.0F;
    private float scaleX = 1.0F, scaleY = 1.0F, scaleZ = 1.0F;

    public ButtonPlainText(int x, int y, int width, int height, Component message, OnPress onPress, Font font) {
        super(x, y, width, height, message, onPress);
        this.font = font;
    }

    public float getAlpha() {
        return this.f_93625_;
    }

    public void setOriginalAlpha(float alpha) {
        this.originalAlpha = alpha;
    }

    public float getOriginalAlpha() {
        return this.originalAlpha;
    }

    /**
     * Returns this so scaling can be chained after the constructor; the position is scaled too, so
     * at scale 2 a button at x 10 is drawn at x 20.
     */
    public ButtonPlainText scale(float x, float y, float z) {
        this.scaleX = x;
        this.scaleY = y;
        this.scaleZ = z;
        return this;
    }

    @Override
    public void m_6303_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        poseStack.m_85836_();
        poseStack.m_85841_(this.scaleX, this.scaleY, this.scaleZ);
        // Alpha is clamped to 0 to 1 and multiplied by 255; 0.5F gives 127.5, which m_14167_ turns
        // into an int before the shift into the top byte that is OR'd with the colour.
        int alpha = Mth.m_14167_(Mth.m_14036_(this.f_93625_, 0.0F, 1.0F) * 255.0F) << 24;
        this.font.m_92889_(poseStack, this.m_6035_(), this.f_93620_, this.f_93621_, (this.m_198029_() && this.f_93623_ ? 0xFFFF55 : 0xFFFFFF) | alpha);
        poseStack.m_85849_();
    }
}
