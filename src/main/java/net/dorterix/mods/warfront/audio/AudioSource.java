/*
 * Keeps a sound instance tied to one entity: the constructor runs m_7788_ once, so the position
 * fields start at the entity's values, and each later run copies them again until m_146910_ turns
 * true and m_119609_ is called.
 */
package net.dorterix.mods.warfront.audio;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.dorterix.mods.warfront.Utils;

/**
 * A sound that follows its entity and stops once the entity is removed.
 */
public class AudioSource extends AbstractTickableSoundInstance {
    private final Entity entity;

    public AudioSource(SoundEvent sound, SoundSource source, Entity entity) {
        super(sound, source);
        this.entity = entity;
        m_7788_();
    }

    public AudioSource(SoundEvent sound, SoundSource source, int soundId) {
        this(sound, source, Utils.findSound(soundId));
    }

    public void setVolume(float volume) {
        this.f_119573_ = volume;
    }

    public void setPitch(float pitch) {
        this.f_119574_ = pitch;
    }

    @Override
    public void m_7788_() {
        // With a null entity the position fields keep their defaults and the sound is never
        // stopped here.
        if (entity == null) return;
        if (entity.m_146910_()) {
            m_119609_();
            return;
        }
        this.f_119575_ = entity.m_20185_();
        this.f_119576_ = entity.m_20186_();
        this.f_119577_ = entity.m_20189_();
    }
}
