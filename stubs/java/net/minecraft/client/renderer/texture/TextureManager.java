// Stand-in for Minecraft 1.18.2 (host): registered textures by id.
package net.minecraft.client.renderer.texture;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> textures = new ConcurrentHashMap<>();
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();

    public ResourceLocation m_118490_(String name, DynamicTexture texture) {
        int n = counts.merge(name, 1, Integer::sum);
        ResourceLocation id = new ResourceLocation("minecraft", "dynamic/" + name + "_" + n);
        textures.put(id, texture);
        return id;
    }

    /**
     * Releases nothing; the game removes and frees the texture, so here it stays registered.
     */
    public void m_174784_(ResourceLocation id) {}

    public AbstractTexture m_118506_(ResourceLocation id) { return textures.get(id); }
}
