// Stand-in for Minecraft 1.18.2 (host): makes an entity renderer from the shared context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context ctx);

    /**
     * Holds only the model set, unlike the game's, which also gives the font and item renderer.
     */
    class Context {
        private final EntityModelSet modelSet;

        public Context(EntityModelSet modelSet) { this.modelSet = modelSet; }

        public ModelPart m_174023_(ModelLayerLocation loc) { return modelSet.m_171103_(loc); }
    }
}
