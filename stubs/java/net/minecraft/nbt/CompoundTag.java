// Stand-in for Minecraft 1.18.2 (host): a named map of saved values. Numbers, booleans (saved
// as bytes) and strings are held as they are; a missing key reads as 0, false, "" or an empty tag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean m_128441_(String key) { return values.containsKey(key); }

    /**
     * Returns the value just put; the game returns the tag it replaced, or null.
     */
    public Tag m_128365_(String key, Tag value) {
        values.put(key, value);
        return value;
    }

    public void m_128405_(String key, int value) { values.put(key, value); }

    public void m_128379_(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }

    public void m_128359_(String key, String value) { values.put(key, value); }

    public int m_128451_(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }

    public boolean m_128471_(String key) { return m_128451_(key) != 0; }

    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }

    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }

    /**
     * Ignores type; the game returns an empty list when the held type differs.
     */
    public ListTag m_128437_(String key, int type) { return values.get(key) instanceof ListTag t ? t : new ListTag(); }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.m_6426_() : v));
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag t && t.values.equals(values); }

    @Override public int hashCode() { return values.hashCode(); }

    @Override public String toString() { return values.toString(); }
}
