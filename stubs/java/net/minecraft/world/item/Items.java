// Stand-in for Minecraft 1.18.2 (host): the few vanilla items the host itself registers.
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = new AirItem(new Item.Properties());
    public static final Item f_42413_ = new Item(new Item.Properties());
    public static final Item f_42414_ = new Item(new Item.Properties());
    public static final Item f_42420_ = new Item(new Item.Properties().m_41503_(59));
    public static final Item f_42416_ = new Item(new Item.Properties());
}
