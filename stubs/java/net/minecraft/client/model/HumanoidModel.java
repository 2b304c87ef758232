// Stand-in for Minecraft 1.18.2 (host): head, body, arms and legs.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    private static final String[] PARTS = {"head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"};
    private final ModelPart root;
    public final ModelPart f_102808_, f_102809_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_;
    public ArmPose f_102816_ = ArmPose.EMPTY;

    public HumanoidModel(ModelPart root) {
        this.root = root;
        f_102808_ = root.m_171324_("head");
        f_102809_ = root.m_171324_("hat");
        f_102810_ = root.m_171324_("body");
        f_102811_ = root.m_171324_("right_arm");
        f_102812_ = root.m_171324_("left_arm");
        f_102813_ = root.m_171324_("right_leg");
        f_102814_ = root.m_171324_("left_leg");
    }

    public ModelPart root() { return root; }

    public static MeshDefinition m_170681_(CubeDeformation deform, float yOffset) {
        MeshDefinition mesh = new MeshDefinition();
        // Every part gets the same 8x12x4 box and offset, with the deformation ignored; Minecraft
        // gives the head, arms and legs their own.
        for (String name : PARTS) mesh.m_171576_().m_171599_(name, CubeListBuilder.m_171558_().m_171488_(-4, 0, -2, 8, 12, 4, deform), PartPose.m_171419_(0, yOffset, 0));
        return mesh;
    }

    /**
     * Poses nothing; Minecraft swings the limbs and turns the head here.
     */
    @Override public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        for (String name : PARTS) root.m_171324_(name).m_104306_(pose, buffer, light, overlay, r, g, b, a);
    }

    public enum ArmPose { EMPTY, ITEM, BLOCK, BOW_AND_ARROW, THROW_SPEAR, CROSSBOW_CHARGE, CROSSBOW_HOLD, SPYGLASS }
}
