// Stand-in for Minecraft 1.18.2 (host): a model that can be drawn into a buffer, with the render
// type it is drawn in for a texture.
package net.minecraft.client.model;

import java.util.function.Function;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public abstract class Model {
    private final Function<ResourceLocation, RenderType> renderType;

    protected Model(Function<ResourceLocation, RenderType> renderType) { this.renderType = renderType; }

    public final RenderType m_103119_(ResourceLocation texture) { return renderType.apply(texture); }

    public abstract void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a);
}
