// Stand-in for Minecraft 1.18.2 (host): a placement rule.
package net.minecraft.world.level.levelgen.placement;

public class InSquarePlacement extends PlacementModifier {
    private InSquarePlacement(Object... values) { super("in_square", values); }

    public static InSquarePlacement m_191715_() { return new InSquarePlacement(); }
}
