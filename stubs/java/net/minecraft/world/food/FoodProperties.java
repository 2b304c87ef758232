// Stand-in for Minecraft 1.18.2 (host): what eating an item gives.
package net.minecraft.world.food;

public class FoodProperties {}
