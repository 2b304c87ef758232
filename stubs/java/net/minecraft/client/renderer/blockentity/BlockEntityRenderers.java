// Stand-in for Minecraft 1.18.2 (host): registered block entity renderer providers.
package net.minecraft.client.renderer.blockentity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();

    public static synchronized <T extends BlockEntity> void m_173590_(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) { PROVIDERS.put(type, provider); }

    public static synchronized Map<BlockEntityType<?>, BlockEntityRenderer<?>> m_173598_(BlockEntityRendererProvider.Context ctx) {
        Map<BlockEntityType<?>, BlockEntityRenderer<?>> map = new LinkedHashMap<>();
        // A provider's exception passes through unwrapped; Minecraft wraps it, naming the type.
        PROVIDERS.forEach((type, provider) -> map.put(type, provider.m_173570_(ctx)));
        return map;
    }
}
