// Stand-in for Minecraft 1.18.2 (host): draws one kind of block entity.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRenderer<T extends BlockEntity> {
    void m_6922_(T be, float partialTick, PoseStack pose, MultiBufferSource buffers, int light, int overlay);
}
