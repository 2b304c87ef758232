// Stand-in for Minecraft 1.18.2 (host): a texture made from an image in memory.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture extends AbstractTexture {
    public DynamicTexture(NativeImage pixels) {}

    public void m_117985_() {}
}
