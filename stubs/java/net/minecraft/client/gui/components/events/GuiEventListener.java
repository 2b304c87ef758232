// Stand-in for Minecraft 1.18.2 (host): something that takes mouse and key input.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean m_6375_(double mouseX, double mouseY, int button) { return false; }

    default boolean m_7933_(int key, int scanCode, int modifiers) { return false; }

    default boolean m_5755_(boolean forward) { return false; }

    default boolean m_5953_(double mouseX, double mouseY) { return false; }
}
