// Stand-in for Minecraft 1.18.2 (host): spawn category.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, AMBIENT, MISC }
