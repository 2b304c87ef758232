// Stand-in for Minecraft 1.18.2 (host): draws a block model's boxes into a buffer.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;

public class ModelBlockRenderer {
    public void m_111067_(PoseStack.Pose pose, VertexConsumer buffer, BlockState state, BakedModel model, float r, float g, float b, int light, int overlay) {
        // The pose is ignored, so boxes stay at block-local coordinates.
        for (float[] box : model.boxes()) ModelPart.drawBox(buffer, box, light, overlay, r, g, b, 1);
    }
}
