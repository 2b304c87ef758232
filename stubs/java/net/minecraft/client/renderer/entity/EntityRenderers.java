// Stand-in for Minecraft 1.18.2 (host): registered entity renderer providers.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
    /**
     * Starts empty; the game fills it with every vanilla entity's provider in a static block.
     */
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();

    public static synchronized <T extends Entity> void m_174036_(EntityType<? extends T> type, EntityRendererProvider<T> provider) { PROVIDERS.put(type, provider); }

    public static synchronized Map<EntityType<?>, EntityRenderer<?>> m_174049_(EntityRendererProvider.Context ctx) {
        Map<EntityType<?>, EntityRenderer<?>> map = new LinkedHashMap<>();
        PROVIDERS.forEach((type, provider) -> map.put(type, provider.m_174009_(ctx)));
        return map;
    }
}
