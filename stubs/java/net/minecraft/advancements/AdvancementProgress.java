// Stand-in for Minecraft 1.18.2 (host): which criteria of an advancement a player has met.
package net.minecraft.advancements;

import java.util.HashSet;
import java.util.Set;

public class AdvancementProgress {
    private final Set<String> remaining;

    public AdvancementProgress(Advancement advancement) { remaining = new HashSet<>(advancement.criteria()); }

    public boolean m_8193_() { return remaining.isEmpty(); }

    public Iterable<String> m_8219_() { return Set.copyOf(remaining); }

    public boolean grant(String criterion) { return remaining.remove(criterion); }
}
