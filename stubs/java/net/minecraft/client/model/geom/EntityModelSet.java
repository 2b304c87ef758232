// Stand-in for Minecraft 1.18.2 (host): layer definitions by location; starts with the player layer.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> layers = new ConcurrentHashMap<>();

    public EntityModelSet() {
        // Only the player layer is known; Minecraft's set holds every vanilla layer after resource
        // reload.
        register(ModelLayers.f_171162_, LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0), 64, 64));
    }

    public void register(ModelLayerLocation loc, LayerDefinition def) { layers.put(loc, def); }

    public boolean has(ModelLayerLocation loc) { return layers.containsKey(loc); }

    public ModelPart m_171103_(ModelLayerLocation loc) {
        LayerDefinition def = layers.get(loc);
        if (def == null) throw new IllegalArgumentException("No model for layer " + loc);
        return def.m_171564_();
    }
}
