// Stand-in for Minecraft 1.18.2 (host): game modes.
package net.minecraft.world.level;

public enum GameType { SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }
