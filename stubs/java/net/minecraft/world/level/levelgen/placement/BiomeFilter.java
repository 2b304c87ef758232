// Stand-in for Minecraft 1.18.2 (host): a placement rule.
package net.minecraft.world.level.levelgen.placement;

public class BiomeFilter extends PlacementModifier {
    private BiomeFilter(Object... values) { super("biome", values); }

    public static BiomeFilter m_191561_() { return new BiomeFilter(); }
}
