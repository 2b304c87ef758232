/*
 * Defines a smoke particle whose only difference from SmokeParticle is the lifetime and gravity it
 * passes up. Its Provider gives SmokeParticle.Provider the constructor, so each spawned puff is
 * built through it.
 */
package net.dorterix.mods.warfront.client.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SpriteSet;

/**
 * A short puff of smoke: 20 ticks, gravity -0.05F, fading out.
 */
public class SmokePuffParticle extends SmokeParticle {
    SmokePuffParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z, xd, yd, zd, sprites, 20, -0.05F);
    }

    public static class Provider extends SmokeParticle.Provider {
        public Provider(SpriteSet sprites) {
            super(sprites, SmokePuffParticle::new);
        }
    }
}
