// Stand-in for Minecraft 1.18.2 (host): how a particle would be drawn.
package net.minecraft.client.particle;

public class ParticleRenderType {
    public static final ParticleRenderType f_107431_ = new ParticleRenderType("PARTICLE_SHEET_TRANSLUCENT");
    private final String name;

    private ParticleRenderType(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
