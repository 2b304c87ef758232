// Stand-in for Minecraft 1.18.2 (host): an unbaked part: its boxes and children.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final List<float[]> boxes;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<float[]> boxes) { this.boxes = boxes; }

    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        // The pose is dropped; Minecraft keeps it and applies it when baking.
        PartDefinition child = new PartDefinition(cubes.boxes);
        children.put(name, child);
        return child;
    }

    public ModelPart bake(int texW, int texH) {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((name, def) -> baked.put(name, def.bake(texW, texH)));
        return new ModelPart(boxes, baked);
    }
}
