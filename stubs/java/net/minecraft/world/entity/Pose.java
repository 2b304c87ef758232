// Stand-in for Minecraft 1.18.2 (host): body pose.
package net.minecraft.world.entity;

public enum Pose { STANDING, CROUCHING, SWIMMING }
