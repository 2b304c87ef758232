// Stand-in for Forge 40 (host): the first-person hand is about to be drawn.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraftforge.eventbus.api.Event;

public class RenderHandEvent extends Event {
    private final PoseStack poseStack;
    private final MultiBufferSource buffers;
    private final int packedLight;
    private final float swingProgress, equipProgress;

    /**
     * Lacks the hand, item stack, pitch and partial ticks that Forge's event carries.
     */
    public RenderHandEvent(PoseStack poseStack, MultiBufferSource buffers, int packedLight, float swingProgress, float equipProgress) {
        this.poseStack = poseStack;
        this.buffers = buffers;
        this.packedLight = packedLight;
        this.swingProgress = swingProgress;
        this.equipProgress = equipProgress;
    }

    public PoseStack getPoseStack() { return poseStack; }

    public MultiBufferSource getMultiBufferSource() { return buffers; }

    public int getPackedLight() { return packedLight; }

    public float getSwingProgress() { return swingProgress; }

    public float getEquipProgress() { return equipProgress; }
}
