// Stand-in for Minecraft 1.18.2 (host): a placement rule.
package net.minecraft.world.level.levelgen.placement;

public class CountPlacement extends PlacementModifier {
    private CountPlacement(Object... values) { super("count", values); }

    public static CountPlacement m_191628_(int count) { return new CountPlacement(count); }
}
