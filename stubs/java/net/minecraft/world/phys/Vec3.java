// Stand-in for Minecraft 1.18.2 (host): a vector.
package net.minecraft.world.phys;

import net.minecraft.core.Position;

public class Vec3 implements Position {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
    public final double f_82479_, f_82480_, f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    public double m_82554_(Vec3 o) { return Math.sqrt(Math.pow(o.f_82479_ - f_82479_, 2) + Math.pow(o.f_82480_ - f_82480_, 2) + Math.pow(o.f_82481_ - f_82481_, 2)); }

    public Vec3 m_82490_(double factor) { return new Vec3(f_82479_ * factor, f_82480_ * factor, f_82481_ * factor); }

    @Override public double m_7096_() { return f_82479_; }

    @Override public double m_7098_() { return f_82480_; }

    @Override public double m_7094_() { return f_82481_; }
}
