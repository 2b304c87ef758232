/*
 * Sets only life and gravity for SmokeParticle, whose age-based alpha and sprite choice apply
 * unchanged; Provider reuses SmokeParticle.Provider with this constructor as its Factory.
 */
package net.dorterix.mods.warfront.client.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SpriteSet;

/**
 * The trail behind a rocket: 50 ticks, gravity -0.01F, fading out.
 */
public class RocketTrailParticle extends SmokeParticle {
    RocketTrailParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z, xd, yd, zd, sprites, 50, -0.01F);
    }

    public static class Provider extends SmokeParticle.Provider {
        public Provider(SpriteSet sprites) {
            super(sprites, RocketTrailParticle::new);
        }
    }
}
