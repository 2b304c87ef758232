// Stand-in for Minecraft 1.18.2 (host): what armour is made of.
package net.minecraft.world.item;

public interface ArmorMaterial {
    String m_6082_();
}
