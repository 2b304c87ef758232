// Stand-in for Minecraft 1.18.2 (host): a named sprite on an atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    private final ResourceLocation name;

    public TextureAtlasSprite(ResourceLocation name) { this.name = name; }

    public ResourceLocation getName() { return name; }

    @Override public String toString() { return name.toString(); }
}
