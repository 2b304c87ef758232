// Stand-in for Minecraft 1.18.2 (host): sound volume categories.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE;

    public String m_12676_() { return name().toLowerCase(); }
}
