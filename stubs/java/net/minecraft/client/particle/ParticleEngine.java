// Stand-in for Minecraft 1.18.2 (host): particle providers by type and the live particles.
package net.minecraft.client.particle;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;

public class ParticleEngine {
    private final ClientLevel level;
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new ConcurrentHashMap<>();
    private final List<Particle> particles = new CopyOnWriteArrayList<>();

    public ParticleEngine(ClientLevel level) { this.level = level; }

    public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        TextureAtlasSprite[] sprites = new TextureAtlasSprite[4];
        // Each type gets four made-up sprites named after it, where Minecraft loads the sprite
        // list from the type's particle description.
        for (int i = 0; i < 4; i++) sprites[i] = new TextureAtlasSprite(new ResourceLocation(type + "_" + i));
        providers.put(type, registration.m_107419_(new SpriteSet() {
            @Override public TextureAtlasSprite m_5819_(int age, int lifetime) { return sprites[Math.max(0, Math.min(3, age * 3 / Math.max(1, lifetime)))]; }

            @Override public TextureAtlasSprite m_142652_(Random random) { return sprites[random.nextInt(4)]; }
        }));
    }

    public boolean hasProvider(ParticleType<?> type) { return providers.containsKey(type); }

    @SuppressWarnings("unchecked")
    public Particle m_107370_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.m_6012_());
        Particle p = provider == null ? null : provider.m_6966_(options, level, x, y, z, xd, yd, zd);
        // There is no cap here; Minecraft keeps at most 16384 particles per render type and drops
        // the oldest.
        if (p != null) particles.add(p);
        return p;
    }

    public void m_107388_() {
        particles.forEach(Particle::m_5989_);
        particles.removeIf(p -> !p.m_107276_());
    }

    public List<Particle> getParticles() { return particles; }

    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }
}
