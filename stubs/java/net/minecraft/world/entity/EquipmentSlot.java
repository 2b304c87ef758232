// Stand-in for Minecraft 1.18.2 (host): which slot an item is worn or held in.
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }
