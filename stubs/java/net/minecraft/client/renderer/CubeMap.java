// Stand-in for Minecraft 1.18.2 (host): six panorama images under one base id.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class CubeMap {
    public CubeMap(ResourceLocation base) {}
}
