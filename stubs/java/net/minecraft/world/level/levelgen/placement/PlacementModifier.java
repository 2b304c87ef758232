// Stand-in for Minecraft 1.18.2 (host): one rule of where a feature is placed, with its values.
package net.minecraft.world.level.levelgen.placement;

import java.util.List;

public class PlacementModifier {
    public final String kind;
    public final List<Object> values;

    PlacementModifier(String kind, Object... values) {
        this.kind = kind;
        this.values = List.of(values);
    }

    @Override public String toString() { return kind + values; }
}
