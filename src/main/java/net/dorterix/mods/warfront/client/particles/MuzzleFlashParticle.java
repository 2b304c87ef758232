package net.dorterix.mods.warfront.client.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SpriteSet;

/**
 * A muzzle flash, gone after a few ticks: 3 ticks, gravity 0.0F, fading out.
 */
public class MuzzleFlashParticle extends SmokeParticle {
    MuzzleFlashParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z, xd, yd, zd, sprites, 3, 0.0F);
    }

    public static class Provider extends SmokeParticle.Provider {
        public Provider(SpriteSet sprites) {
            super(sprites, MuzzleFlashParticle::new);
        }
    }
}
