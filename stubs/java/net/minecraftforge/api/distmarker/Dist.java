// Stand-in for Forge 40 (host): which physical side is running.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
