// Stand-in for Minecraft 1.18.2 (host): how vertices are drawn: the render type's name and the
// texture it binds.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private static final ResourceLocation BLOCK_ATLAS = new ResourceLocation("textures/atlas/blocks.png");
    private final String name;
    private final ResourceLocation texture;

    private RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    public static RenderType m_110451_() { return new RenderType("solid", BLOCK_ATLAS); }

    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }

    @Override public String toString() { return name + " " + texture; }
}
