// Stand-in for Minecraft 1.18.2 (host): a post-processing effect, by its id.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class PostChain {
    private final ResourceLocation name;

    public PostChain(ResourceLocation name) { this.name = name; }

    public String getName() { return name.toString(); }
}
