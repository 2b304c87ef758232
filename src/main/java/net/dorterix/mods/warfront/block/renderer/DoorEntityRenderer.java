/*
 * For each DoorBlockEntity the game passes in, the renderer fetches the client's block dispatcher,
 * looks up the model for the entity's block state and draws it into the buffer for
 * RenderType.m_110451_ with the light and overlay it was given. The constructor keeps nothing from
 * its context.
 */
package net.dorterix.mods.warfront.block.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.state.BlockState;
import net.dorterix.mods.warfront.block.entity.DoorBlockEntity;

/**
 * Draws the door's block model through the game's block renderer, since its block is drawn by its
 * block entity alone.
 */
public class DoorEntityRenderer implements BlockEntityRenderer<DoorBlockEntity> {
    public DoorEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(DoorBlockEntity door, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) {
        BlockRenderDispatcher blocks = Minecraft.m_91087_().m_91289_();
        BlockState state = door.m_58900_();
        // The three 1.0F arguments leave the model's colours unchanged, and the pose stack's
        // current entry is used as passed, with no extra translation or rotation.
        blocks.m_110937_().m_111067_(poseStack.m_85850_(), buffers.m_6299_(RenderType.m_110451_()), state, blocks.m_110910_(state), 1.0F, 1.0F, 1.0F, light, overlay);
    }
}
