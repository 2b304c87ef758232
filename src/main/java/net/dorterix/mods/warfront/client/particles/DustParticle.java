/*
 * Passes life 60 and gravity 0.02F to SmokeParticle, keeping its fade and sprite logic; Provider
 * hands this constructor to SmokeParticle.Provider as the Factory.
 */
package net.dorterix.mods.warfront.client.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SpriteSet;

/**
 * Dust that drifts down slowly: 60 ticks, gravity 0.02F, fading out.
 */
public class DustParticle extends SmokeParticle {
    DustParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z, xd, yd, zd, sprites, 60, 0.02F);
    }

    public static class Provider extends SmokeParticle.Provider {
        public Provider(SpriteSet sprites) {
            super(sprites, DustParticle::new);
        }
    }
}
