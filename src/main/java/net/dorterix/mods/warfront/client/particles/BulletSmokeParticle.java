/*
 * Sets only life and gravity for SmokeParticle, whose age-based alpha and sprite choice apply
 * unchanged; Provider reuses SmokeParticle.Provider with this constructor as its Factory.
 */
package net.dorterix.mods.warfront.client.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SpriteSet;

/**
 * The smoke trail a bullet leaves: 30 ticks, gravity -0.02F, fading out.
 */
public class BulletSmokeParticle extends SmokeParticle {
    BulletSmokeParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z, xd, yd, zd, sprites, 30, -0.02F);
    }

    public static class Provider extends SmokeParticle.Provider {
        public Provider(SpriteSet sprites) {
            super(sprites, BulletSmokeParticle::new);
        }
    }
}
