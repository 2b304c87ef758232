/*
 * Defines a spark that reuses SmokeParticle with a short life and a strong pull. Its Provider
 * passes the constructor reference to SmokeParticle.Provider, which builds each spark the engine
 * spawns.
 */
package net.dorterix.mods.warfront.client.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SpriteSet;

/**
 * A spark that falls fast: 10 ticks, gravity 1.0F, fading out.
 */
public class SparkParticle extends SmokeParticle {
    SparkParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z, xd, yd, zd, sprites, 10, 1.0F);
    }

    public static class Provider extends SmokeParticle.Provider {
        public Provider(SpriteSet sprites) {
            super(sprites, SparkParticle::new);
        }
    }
}
