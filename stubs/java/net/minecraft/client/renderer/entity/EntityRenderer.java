// Stand-in for Minecraft 1.18.2 (host): draws one kind of entity; here it only counts calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected float f_114477_;
    public int renderCalls;

    protected EntityRenderer(EntityRendererProvider.Context ctx) {}

    public abstract ResourceLocation m_5478_(T entity);

    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack pose, MultiBufferSource buffers, int light) { renderCalls++; }
}
