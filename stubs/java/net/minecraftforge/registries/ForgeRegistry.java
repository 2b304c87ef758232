// Stand-in for Forge 40 (host): a registry; names are given to entries as they are added.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(String name) { this.name = new ResourceLocation(name); }

    @Override public ResourceLocation getRegistryName() { return name; }

    @Override
    public void register(ResourceLocation key, V value) {
        if (entries.containsKey(key)) throw new IllegalStateException("Duplicate registration " + key + " in " + name);
        if (value instanceof IForgeRegistryEntry<?> e && e.getRegistryName() == null) e.setRegistryName(key);
        entries.put(key, value);
    }

    @Override public boolean containsKey(ResourceLocation key) { return entries.containsKey(key); }

    /**
     * Missing keys give null here; Forge gives the registry's default value, such as air for
     * blocks and items.
     */
    @Override public V getValue(ResourceLocation key) { return entries.get(key); }

    @Override
    public ResourceLocation getKey(V value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    @Override public Collection<V> getValues() { return entries.values(); }
}
