// Stand-in for Minecraft 1.18.2 (host): what an objective counts.
package net.minecraft.world.scores.criteria;

public class ObjectiveCriteria {
    public static final ObjectiveCriteria f_83588_ = new ObjectiveCriteria();

    public enum RenderType { INTEGER, HEARTS }
}
