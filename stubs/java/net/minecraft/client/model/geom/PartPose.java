// Stand-in for Minecraft 1.18.2 (host): where a part sits in its parent (unused here).
package net.minecraft.client.model.geom;

public class PartPose {
    public static final PartPose f_171404_ = new PartPose();

    public static PartPose m_171419_(float x, float y, float z) { return new PartPose(); }
}
