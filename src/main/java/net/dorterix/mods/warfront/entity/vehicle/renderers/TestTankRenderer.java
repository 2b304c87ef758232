/*
 * Draws a TankEntity using TestTankModel and one fixed texture. The constructor bakes the model
 * from its layer location. Each render call gets a buffer for the model's render type on that
 * texture, draws the model in full white, and then hands off to the base renderer.
 */
package net.dorterix.mods.warfront.entity.vehicle.renderers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.dorterix.mods.warfront.entity.vehicle.TankEntity;
import net.dorterix.mods.warfront.entity.vehicle.models.TestTankModel;

public class TestTankRenderer<Type extends TankEntity> extends EntityRenderer<Type> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("wf:textures/entity/vehicle/test_tank.png");
    TestTankModel model;

    public TestTankRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.5F;
        this.model = new TestTankModel(context.m_174023_(TestTankModel.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(Type entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // The vertex buffer comes from the model's render type for the texture that m_5478_
        // returns. All four colour factors are 1.
        this.model.m_7695_(poseStack, buffer.m_6299_(this.model.m_103119_(m_5478_(entity))), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        // The base renderer runs after the model has been drawn.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(Type entity) {
        // Every entity uses the same texture.
        return TEXTURE;
    }
}
