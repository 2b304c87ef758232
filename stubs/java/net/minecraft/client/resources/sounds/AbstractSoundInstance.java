// Stand-in for Minecraft 1.18.2 (host): a sound with its volume, pitch and place.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public abstract class AbstractSoundInstance implements SoundInstance {
    protected final ResourceLocation f_119570_;
    protected final SoundSource f_119571_;
    protected float f_119573_ = 1;
    protected float f_119574_ = 1;
    protected double f_119575_, f_119576_, f_119577_;

    protected AbstractSoundInstance(SoundEvent sound, SoundSource source) {
        f_119570_ = sound.m_11660_();
        f_119571_ = source;
    }

    @Override public ResourceLocation m_7904_() { return f_119570_; }

    @Override public SoundSource m_8070_() { return f_119571_; }

    /**
     * Returns the raw volume; the game multiplies it by the resolved sound's own volume, and pitch
     * likewise.
     */
    @Override public float m_7769_() { return f_119573_; }

    @Override public float m_7783_() { return f_119574_; }

    @Override public double m_7772_() { return f_119575_; }

    @Override public double m_7780_() { return f_119576_; }

    @Override public double m_7778_() { return f_119577_; }
}
