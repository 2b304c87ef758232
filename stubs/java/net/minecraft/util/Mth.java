// Stand-in for Minecraft 1.18.2 (host): maths helpers.
package net.minecraft.util;

public class Mth {
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }

    public static double m_14175_(double degrees) {
        double d = degrees % 360.0D;
        if (d >= 180.0D) d -= 360.0D;
        if (d < -180.0D) d += 360.0D;
        return d;
    }

    public static float m_14036_(float value, float min, float max) { return value < min ? min : Math.min(value, max); }

    public static int m_14167_(float value) { return (int) Math.ceil(value); }

    /**
     * Exact Math.sin; Minecraft reads a lookup table, so its results differ slightly.
     */
    public static float m_14031_(float value) { return (float) Math.sin(value); }
}
