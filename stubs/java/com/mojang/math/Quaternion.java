// Stand-in for Minecraft 1.18.2 (host): a rotation about an axis.
package com.mojang.math;

public class Quaternion {
    /**
     * Final here; Minecraft's quaternion is mutable.
     */
    private final float i, j, k, r;

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        double half = (degrees ? Math.toRadians(angle) : angle) / 2;
        float s = (float) Math.sin(half);
        i = axis.m_122239_() * s;
        j = axis.m_122260_() * s;
        k = axis.m_122269_() * s;
        r = (float) Math.cos(half);
    }

    public float i() { return i; }

    public float j() { return j; }

    public float k() { return k; }

    public float r() { return r; }
}
