// Stand-in for Minecraft 1.18.2 (host): the main arm.
package net.minecraft.world.entity;

public enum HumanoidArm { LEFT, RIGHT }
