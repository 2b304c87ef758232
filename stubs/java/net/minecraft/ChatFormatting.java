// Stand-in for Minecraft 1.18.2 (host): chat colours and styles.
package net.minecraft;

public enum ChatFormatting {
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA, RED,
    LIGHT_PURPLE, YELLOW, WHITE, OBFUSCATED, BOLD, STRIKETHROUGH, UNDERLINE, ITALIC, RESET;

    /** The formatting by its lower-case name ("dark_blue"), or null. */
    public static ChatFormatting m_126657_(String name) {
        if (name == null) return null;
        for (ChatFormatting f : values()) if (f.name().equalsIgnoreCase(name)) return f;
        return null;
    }
}
