// Stand-in for Minecraft 1.18.2 (host): a source of vertex buffers.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
