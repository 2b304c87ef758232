// Stand-in for Minecraft 1.18.2 (host): a sound played once at a place.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class SimpleSoundInstance extends AbstractSoundInstance {
    public SimpleSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch, double x, double y, double z) {
        super(sound, source);
        f_119573_ = volume;
        f_119574_ = pitch;
        f_119575_ = x;
        f_119576_ = y;
        f_119577_ = z;
    }

    /**
     * Has no relative or no-attenuation flags, which the game's UI sound sets.
     */
    public static SimpleSoundInstance m_119752_(SoundEvent sound, float pitch) { return new SimpleSoundInstance(sound, SoundSource.MASTER, 0.25F, pitch, 0, 0, 0); }
}
