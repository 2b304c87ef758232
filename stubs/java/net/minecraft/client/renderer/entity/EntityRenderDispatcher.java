// Stand-in for Minecraft 1.18.2 (host): finds the renderer for an entity.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class EntityRenderDispatcher {
    private final EntityRendererProvider.Context ctx;
    private final Map<EntityType<?>, EntityRenderer<?>> renderers;
    private PlayerRenderer playerRenderer;

    public EntityRenderDispatcher(EntityRendererProvider.Context ctx) {
        this.ctx = ctx;
        this.renderers = EntityRenderers.m_174049_(ctx);
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        // Any Player gets one non-slim renderer made on first use; the game picks slim or default
        // by the player's skin model.
        if (entity instanceof Player) {
            if (playerRenderer == null) playerRenderer = new PlayerRenderer(ctx, false);
            return (EntityRenderer<? super T>) (EntityRenderer<?>) playerRenderer;
        }
        return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
    }
}
