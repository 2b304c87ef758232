// Stand-in for Minecraft 1.18.2 (host): an int a container window keeps in step with the client.
package net.minecraft.world.inventory;

public abstract class DataSlot {
    private int prevValue;

    public abstract int m_6501_();

    public abstract void m_6422_(int value);

    /** True once when the value changed since the last check. */
    public boolean m_39409_() {
        int value = m_6501_();
        boolean changed = value != prevValue;
        prevValue = value;
        return changed;
    }
}
