// Stand-in for Minecraft 1.18.2 (host): clock, nil uuid and the platform that opens links.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Util {
    public static final UUID f_137441_ = new UUID(0L, 0L);
    private static final OS PLATFORM = new OS();

    public static long m_137550_() { return System.nanoTime() / 1000000L; }

    public static OS m_137581_() { return PLATFORM; }

    /** The desktop platform; it records the links it was asked to open. */
    public static class OS {
        public final List<String> opened = new ArrayList<>();

        public void m_137646_(String uri) { opened.add(uri); }
    }
}
