/*
 * Defines the geometry of the three-cube tank model and draws it. createBodyLayer builds the mesh,
 * with named hull, turret and cannon children on a 256×256 texture. The constructor takes the
 * baked root and looks up those same names. m_7695_ draws all three with the same light, overlay
 * and colour. m_6973_ does nothing, so the model's pose does not depend on the entity.
 */
package net.dorterix.mods.warfront.entity.vehicle.models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class TestTankModel<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("wf", "test_tank"), "main");
    private final ModelPart hull;
    private final ModelPart turret;
    private final ModelPart cannon;

    public TestTankModel(ModelPart root) {
        // These names have to match the child names created in createBodyLayer.
        this.hull = root.m_171324_("hull");
        this.turret = root.m_171324_("turret");
        this.cannon = root.m_171324_("cannon");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        partdefinition.m_171599_("hull", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-9.0F, -14.0F, -24.0F, 20.0F, 14.0F, 46.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
        partdefinition.m_171599_("turret", CubeListBuilder.m_171558_().m_171514_(0, 60).m_171488_(-5.0F, -10.0F, -12.0F, 13.0F, 10.0F, 19.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 10.0F, 0.0F));
        // The turret and cannon share the pivot height of 10. The cannon is also shifted -19 along
        // z.
        partdefinition.m_171599_("cannon", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -7.0F, -12.0F, 2.0F, 2.0F, 19.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 10.0F, -19.0F));

        // The texture size given here has to match the size of the image that the renderer binds.
        return LayerDefinition.m_171565_(meshdefinition, 256, 256);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The parts are drawn in this order: hull, turret, cannon.
        this.hull.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.turret.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.cannon.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
