// Stand-in for Minecraft 1.18.2 (host): a tickable sound that can stop itself.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public abstract class AbstractTickableSoundInstance extends AbstractSoundInstance implements TickableSoundInstance {
    private boolean stopped;

    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source) { super(sound, source); }

    @Override public boolean m_7801_() { return stopped; }

    protected final void m_119609_() { stopped = true; }
}
