// Stand-in for Minecraft 1.18.2 (host): records played sounds and ticks the tickable ones.
package net.minecraft.client.sounds;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

public class SoundManager {
    public final List<SoundInstance> played = new CopyOnWriteArrayList<>();

    /**
     * Only records the sound; nothing plays and entries are never removed.
     */
    public void m_120367_(SoundInstance sound) { played.add(sound); }

    public void m_120389_() {
        for (SoundInstance s : played) {
            if (s instanceof TickableSoundInstance t && !t.m_7801_()) t.m_7788_();
        }
    }
}
