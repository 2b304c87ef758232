/*
 * Builds a humanoid armour layer whose cubes are grown by a CubeDeformation of 0.75F on a 64 by 32
 * texture; the constructor only hands its ModelPart to HumanoidModel, so the parts come from
 * whatever layer is baked, such as the one createBodyLayer defines.
 */
package net.dorterix.mods.warfront.client.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.resources.ResourceLocation;

/**
 * Armour model of the ghillie suit: the body shape, a little larger than the player's.
 */
public class ModelGhillieSuit<T extends LivingEntity> extends HumanoidModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("wf", "ghillie_suit"), "main");

    public ModelGhillieSuit(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // 0.0F is the second argument to HumanoidModel.m_170681_; 64 and 32 are the texture width
        // and height.
        return LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(0.75F), 0.0F), 64, 32);
    }
}
