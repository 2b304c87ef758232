/*
 * The protected constructor sets a particle's lifetime and gravity and picks its first sprite;
 * m_5989_ then lets the base class advance it, recomputes alpha from age and picks the sprite
 * again. Provider builds particles through a Factory, this class's package-private constructor by
 * default or a subclass constructor passed by that subclass's Provider, so one provider class
 * serves every variant.
 */
package net.dorterix.mods.warfront.client.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * Smoke that rises and fades out over its life, its sprite following its age. The mod's other
 * particles are this one with their own life and gravity.
 */
public class SmokeParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected SmokeParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites, int lifetime, float gravity) {
        super(level, x, y, z, xd, yd, zd);
        this.sprites = sprites;
        this.f_107225_ = lifetime;
        this.f_107226_ = gravity;
        // Choosing the sprite here gives the first frame one before m_5989_ has run.
        this.m_108339_(sprites);
    }

    SmokeParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        // The default smoke: 40 ticks and -0.1F gravity, used when the one-argument Provider
        // constructor is chosen.
        this(level, x, y, z, xd, yd, zd, sprites, 40, -0.1F);
    }

    @Override
    public void m_5989_() {
        // super runs first so age is advanced before alpha and sprite are derived from it.
        super.m_5989_();
        // Alpha falls linearly from 1 to 0: at age 10 of 40 it is 1 - 10/40 = 0.75. Without the
        // float cast, integer division would keep it at 1 until the last tick.
        this.f_107230_ = 1.0F - (float) this.f_107224_ / this.f_107225_;
        this.m_108339_(this.sprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        // Every variant gets this render type, since no subclass overrides the method.
        return ParticleRenderType.f_107431_;
    }

    /**
     * Matches the eight-argument constructors of this class and its subclasses, so a method
     * reference to any of them fits.
     */
    interface Factory {
        SmokeParticle create(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites);
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;
        private final Factory factory;

        public Provider(SpriteSet sprites) {
            this(sprites, SmokeParticle::new);
        }

        Provider(SpriteSet sprites, Factory factory) {
            this.sprites = sprites;
            this.factory = factory;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            // The particle type argument is ignored; every particle from one provider shares the
            // SpriteSet given when the provider was built.
            return factory.create(level, x, y, z, xd, yd, zd, sprites);
        }
    }
}
