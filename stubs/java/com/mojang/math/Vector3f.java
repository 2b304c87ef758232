// Stand-in for Minecraft 1.18.2 (host): a mutable float vector.
package com.mojang.math;

public class Vector3f {
    public static final Vector3f f_122223_ = new Vector3f(1, 0, 0);
    public static final Vector3f f_122225_ = new Vector3f(0, 1, 0);
    public static final Vector3f f_122226_ = new Vector3f(0, 0, -1);
    public static final Vector3f f_122227_ = new Vector3f(0, 0, 1);
    private float x, y, z;

    public Vector3f() {}

    public Vector3f(float x, float y, float z) { m_122245_(x, y, z); }

    public float m_122239_() { return x; }

    public float m_122260_() { return y; }

    public float m_122269_() { return z; }

    public void m_122245_(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Quaternion m_122240_(float degrees) { return new Quaternion(this, degrees, true); }
}
