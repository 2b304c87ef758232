// Stand-in for Minecraft 1.18.2 (host): the heights a feature is placed between.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.VerticalAnchor;

public class HeightRangePlacement extends PlacementModifier {
    private HeightRangePlacement(VerticalAnchor min, VerticalAnchor max) { super("height_range", min.y(), max.y()); }

    public static HeightRangePlacement m_191692_(VerticalAnchor min, VerticalAnchor max) { return new HeightRangePlacement(min, max); }
}
