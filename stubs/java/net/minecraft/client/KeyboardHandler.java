// Stand-in for Minecraft 1.18.2 (host): keyboard settings.
package net.minecraft.client;

public class KeyboardHandler {
    public boolean sendRepeatsToGui;

    public void m_90926_(boolean send) { sendRepeatsToGui = send; }
}
