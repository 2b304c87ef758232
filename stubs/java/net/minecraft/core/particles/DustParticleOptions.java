// Stand-in for Minecraft 1.18.2 (host): coloured dust.
package net.minecraft.core.particles;

public class DustParticleOptions implements ParticleOptions {
    public static final DustParticleOptions f_123656_ = new DustParticleOptions();

    /**
     * Null here; the game returns the dust type.
     */
    @Override public ParticleType<?> m_6012_() { return null; }

    @Override public String toString() { return "minecraft:dust"; }
}
