// Stand-in for Minecraft 1.18.2 (host): the render clock.
package com.mojang.blaze3d;

public class Blaze3D {
    public static double m_83640_() { return System.nanoTime() / 1e9; }
}
