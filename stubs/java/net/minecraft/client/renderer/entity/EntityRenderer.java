// Stand-in for Minecraft 1.18.2 (host): draws one kind of entity.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context ctx) {}

    public abstract ResourceLocation m_5478_(T entity);
}
