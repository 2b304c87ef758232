// Stand-in for Minecraft 1.18.2 (host): a part's boxes (only their placement calls; nothing is drawn).
package net.minecraft.client.model.geom.builders;

public class CubeListBuilder {
    public static CubeListBuilder m_171558_() { return new CubeListBuilder(); }

    public CubeListBuilder m_171514_(int u, int v) { return this; }

    public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation deform) { return m_171481_(x, y, z, w, h, d); }

    public CubeListBuilder m_171481_(float x, float y, float z, float w, float h, float d) { return this; }
}
