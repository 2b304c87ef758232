// Stand-in for Forge 40 (host): holds a registry entry's name.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public abstract class ForgeRegistryEntry<V> implements IForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    /**
     * Forge also accepts a string name, but this stub takes a ResourceLocation only.
     */
    @Override
    @SuppressWarnings("unchecked")
    public V setRegistryName(ResourceLocation name) {
        if (registryName != null) throw new IllegalStateException("Registry name already set: " + registryName);
        registryName = name;
        return (V) this;
    }

    @Override
    public ResourceLocation getRegistryName() { return registryName; }
}
