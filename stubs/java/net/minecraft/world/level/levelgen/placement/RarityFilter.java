// Stand-in for Minecraft 1.18.2 (host): a placement rule.
package net.minecraft.world.level.levelgen.placement;

public class RarityFilter extends PlacementModifier {
    private RarityFilter(Object... values) { super("rarity", values); }

    public static RarityFilter m_191900_(int chance) { return new RarityFilter(chance); }
}
