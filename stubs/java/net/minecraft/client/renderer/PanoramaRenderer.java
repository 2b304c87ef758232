// Stand-in for Minecraft 1.18.2 (host): the title panorama; draws nothing.
package net.minecraft.client.renderer;

public class PanoramaRenderer {
    public PanoramaRenderer(CubeMap cubeMap) {}

    public void m_110003_(float partialTick, float alpha) {}
}
