// Stand-in for Minecraft 1.18.2 (host): the player renderer; counts hand renders.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class PlayerRenderer extends EntityRenderer<Player> {
    private static final ResourceLocation STEVE = new ResourceLocation("minecraft", "textures/entity/steve.png");
    private final PlayerModel<Player> model;

    public PlayerRenderer(EntityRendererProvider.Context ctx, boolean slim) {
        super(ctx);
        // Bakes the wide-arm layer even when slim, unlike the game.
        model = new PlayerModel<>(ctx.m_174023_(ModelLayers.f_171162_), slim);
        f_114477_ = 0.5F;
    }

    public PlayerModel<Player> m_7200_() { return model; }

    public void m_117813_(PoseStack pose, MultiBufferSource buffers, int light, Player player) {}

    /**
     * A fixed skin; the game returns the player's own.
     */
    @Override public ResourceLocation m_5478_(Player player) { return STEVE; }
}
