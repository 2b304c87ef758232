// Stand-in for Minecraft 1.18.2 (host): literal chat text.
package net.minecraft.network.chat;

public class TextComponent extends MutableComponent {
    private final String text;

    public TextComponent(String text) { this.text = text; }

    @Override public String getContents() { return text; }
}
