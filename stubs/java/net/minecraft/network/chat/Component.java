// Stand-in for Minecraft 1.18.2 (host): chat text.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    MutableComponent m_6881_();
}
