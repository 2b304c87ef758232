// Stand-in for Forge 40 (host): each item's client render properties, given by its initializeClient.
package net.minecraftforge.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.item.Item;

public class RenderProperties {
    private static final Map<Item, IItemRenderProperties> ITEMS = new ConcurrentHashMap<>();

    public static void init(Item item) { item.initializeClient(props -> ITEMS.put(item, props)); }

    public static IItemRenderProperties get(Item item) { return ITEMS.getOrDefault(item, new IItemRenderProperties() {}); }
}
