// Stand-in for Minecraft 1.18.2 (host): a baked model part: its boxes and named children. Drawing
// puts each box's six faces into the buffer (positions only; no pose, texture coordinates or normals).
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public class ModelPart {
    /** The four corners of each face; a corner's bits pick the far x (1), y (2) and z (4). */
    private static final int[] FACES = {0, 1, 3, 2, 4, 6, 7, 5, 0, 4, 5, 1, 2, 3, 7, 6, 0, 2, 6, 4, 1, 5, 7, 3};
    private final List<float[]> boxes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<float[]> boxes, Map<String, ModelPart> children) {
        this.boxes = boxes;
        this.children = children;
    }

    public ModelPart m_171324_(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    public void m_104306_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        for (float[] box : boxes) drawBox(buffer, box, light, overlay, r, g, b, a);
        for (ModelPart child : children.values()) child.m_104306_(pose, buffer, light, overlay, r, g, b, a);
    }

    /** A box (x, y, z, width, height, depth, in pixels) as six faces of four vertices. */
    public static void drawBox(VertexConsumer buffer, float[] box, int light, int overlay, float r, float g, float b, float a) {
        for (int c : FACES)
            buffer.m_5954_((box[0] + (c & 1) * box[3]) / 16, (box[1] + (c >> 1 & 1) * box[4]) / 16, (box[2] + (c >> 2) * box[5]) / 16, r, g, b, a, 0, 0, overlay, light, 0, 0, 0);
    }
}
