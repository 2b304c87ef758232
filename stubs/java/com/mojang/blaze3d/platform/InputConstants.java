// Stand-in for Minecraft 1.18.2 (host): keys and mouse buttons.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM, SCANCODE, MOUSE }

    public record Key(Type type, int value) {
        public int m_84873_() { return value; }

        public Type m_84868_() { return type; }
    }
}
