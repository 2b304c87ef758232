// Stand-in for Minecraft 1.18.2 (host): the fuel table, burn ticks per item.
package net.minecraft.world.level.block.entity;

import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class AbstractFurnaceBlockEntity {
    public static Map<Item, Integer> m_58423_() { return Map.of(Items.f_42413_, 1600, Items.f_42414_, 1600, Items.f_42420_, 200); }
}
