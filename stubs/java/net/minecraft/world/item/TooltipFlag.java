// Stand-in for Minecraft 1.18.2 (host): whether tooltips show advanced details.
package net.minecraft.world.item;

public interface TooltipFlag {
    boolean m_7050_();

    enum Default implements TooltipFlag {
        NORMAL, ADVANCED;

        @Override public boolean m_7050_() { return this == ADVANCED; }
    }
}
