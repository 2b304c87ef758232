// Stand-in for Minecraft 1.18.2 (host): render state calls; nothing is drawn.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import com.mojang.blaze3d.platform.GlStateManager.DestFactor;
import com.mojang.blaze3d.platform.GlStateManager.SourceFactor;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static volatile ResourceLocation lastTexture;

    public static void m_69465_() {}

    public static void m_69458_(boolean mask) {}

    public static void m_69478_() {}

    public static void m_157427_(Supplier<ShaderInstance> shader) {}

    public static void m_69416_(SourceFactor src, DestFactor dst, SourceFactor srcAlpha, DestFactor dstAlpha) {}

    public static void m_69408_(SourceFactor src, DestFactor dst) {}

    public static void m_157429_(float r, float g, float b, float a) {}

    public static void m_69453_() {}

    public static void m_69482_() {}

    public static void m_69461_() {}

    /**
     * The unit is ignored and only the last texture is kept, unlike Minecraft, which keeps one
     * texture per unit.
     */
    public static void m_157456_(int unit, ResourceLocation texture) { lastTexture = texture; }
}
