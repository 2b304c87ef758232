// Stand-in for Minecraft 1.18.2 (host): how using an item looks.
package net.minecraft.world.item;

public enum UseAnim { NONE, EAT, DRINK, BLOCK, BOW, SPEAR, CROSSBOW, SPYGLASS }
