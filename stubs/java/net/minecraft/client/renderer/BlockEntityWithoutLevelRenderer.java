// Stand-in for Minecraft 1.18.2 (host): custom item renderer base.
package net.minecraft.client.renderer;

public class BlockEntityWithoutLevelRenderer {
    public BlockEntityWithoutLevelRenderer() {}
}
