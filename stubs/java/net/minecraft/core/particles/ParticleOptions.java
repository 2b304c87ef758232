// Stand-in for Minecraft 1.18.2 (host): a particle to spawn.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> m_6012_();
}
