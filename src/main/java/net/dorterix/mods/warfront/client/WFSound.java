/*
 * Holds the decoded values of one server-played sound; Source only stores them, all public and
 * final and set once by its constructor with no checks, so loc may be null and nothing in this
 * class plays, loops or times anything.
 */
package net.dorterix.mods.warfront.client;

public class WFSound {
    /**
     * A sound the server plays in the world, as PlayerData decodes it.
     */
    public static class Source {
        public final int id;
        public final String file;
        public final Location loc;
        public final float pitch;
        public final float volume;
        public final boolean loop;
        public final int time;
        public final int angle;

        public Source(int id, String file, Location loc, float pitch, float volume, boolean loop, int time, int angle) {
            this.id = id;
            this.file = file;
            this.loc = loc;
            this.pitch = pitch;
            this.volume = volume;
            this.loop = loop;
            this.time = time;
            this.angle = angle;
        }
    }
}
