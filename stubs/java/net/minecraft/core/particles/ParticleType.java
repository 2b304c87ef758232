// Stand-in for Minecraft 1.18.2 (host): a kind of particle.
package net.minecraft.core.particles;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class ParticleType<T extends ParticleOptions> extends ForgeRegistryEntry<ParticleType<?>> {
    protected ParticleType(boolean overrideLimiter) {}

    @Override public String toString() { return String.valueOf(getRegistryName()); }
}
