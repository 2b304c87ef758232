// Stand-in for Minecraft 1.18.2 (host): text looked up in the language file by its key.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class TranslatableComponent extends MutableComponent {
    private final String key;

    public TranslatableComponent(String key) { this.key = key; }

    public String getKey() { return key; }

    @Override public String getContents() { return Language.m_128107_().m_6834_(key); }
}
