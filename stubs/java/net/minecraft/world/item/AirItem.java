// Stand-in for Minecraft 1.18.2 (host): the item of an empty stack.
package net.minecraft.world.item;

public class AirItem extends Item {
    public AirItem(Properties properties) { super(properties); }
}
