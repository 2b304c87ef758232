package net.dorterix.mods.warfront.block.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.dorterix.mods.warfront.block.entity.DoorBlockEntity;

/**
 * Draws the door with its texture, centred on its block.
 */
public class DoorEntityRenderer implements BlockEntityRenderer<DoorBlockEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("wf", "textures/block/door.png");

    public DoorEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(DoorBlockEntity door, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) {
        poseStack.m_85836_();
        poseStack.m_85837_(0.5, 0.0, 0.5);
        RenderSystem.m_157456_(0, TEXTURE);
        poseStack.m_85849_();
    }
}
