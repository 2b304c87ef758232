// Stand-in for Minecraft 1.18.2 (host): a part's boxes (their placement; texture offsets are not kept).
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    final List<float[]> boxes = new ArrayList<>();

    public static CubeListBuilder m_171558_() { return new CubeListBuilder(); }

    public CubeListBuilder m_171514_(int u, int v) { return this; }

    public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation deform) { return m_171481_(x, y, z, w, h, d); }

    public CubeListBuilder m_171481_(float x, float y, float z, float w, float h, float d) {
        boxes.add(new float[]{x, y, z, w, h, d});
        return this;
    }
}
