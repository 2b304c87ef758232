// Stand-in for Minecraft 1.18.2 (host): the render clock, in seconds since the game started.
package com.mojang.blaze3d;

public class Blaze3D {
    private static final long START = System.nanoTime();

    public static double m_83640_() { return (System.nanoTime() - START) / 1e9; }
}
