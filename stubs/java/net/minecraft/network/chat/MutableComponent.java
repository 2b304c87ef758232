// Stand-in for Minecraft 1.18.2 (host): chat text with formatting and appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;

public abstract class MutableComponent implements Component {
    private final List<ChatFormatting> style = new ArrayList<>();
    private final List<Component> siblings = new ArrayList<>();

    /** This part's own text, without its siblings. */
    public abstract String getContents();

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(getContents());
        for (Component c : siblings) sb.append(c.getString());
        return sb.toString();
    }

    public List<ChatFormatting> getStyle() { return style; }

    @Override
    public MutableComponent m_6881_() {
        // The copy is always literal text, so a translatable part becomes its resolved string; the
        // game keeps the component kind.
        MutableComponent copy = new TextComponent(getContents());
        copy.style.addAll(style);
        copy.siblings.addAll(siblings);
        return copy;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130946_(String text) { return m_7220_(new TextComponent(text)); }

    public MutableComponent m_130940_(ChatFormatting format) {
        style.add(format);
        return this;
    }

    public MutableComponent m_130944_(ChatFormatting... formats) {
        style.addAll(Arrays.asList(formats));
        return this;
    }

    @Override public String toString() { return getString(); }
}
