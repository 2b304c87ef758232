// Stand-in for Minecraft 1.18.2 (host): the vanilla armour materials this mod uses.
package net.minecraft.world.item;

public enum ArmorMaterials implements ArmorMaterial {
    LEATHER;

    @Override public String m_6082_() { return name().toLowerCase(); }
}
