// Stand-in for Minecraft 1.18.2 (host): a named binding of a key or mouse button, down or up.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    /** Every mapping made, registered or not: each follows its key. */
    public static final java.util.List<KeyMapping> ALL = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final InputConstants.Key key;
    private volatile boolean down;

    public KeyMapping(String name, int keyCode, String category) { this(name, InputConstants.Type.KEYSYM, keyCode, category); }

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.key = new InputConstants.Key(type, keyCode);
        ALL.add(this);
    }

    public InputConstants.Key getKey() { return key; }

    public boolean m_90857_() { return down; }

    public void m_7249_(boolean down) { this.down = down; }
}
