// Stand-in for Minecraft 1.18.2 (host): a piece of armour for one slot.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    private final EquipmentSlot slot;

    public ArmorItem(ArmorMaterial material, EquipmentSlot slot, Properties properties) {
        super(properties.m_41487_(1));
        this.slot = slot;
    }

    public EquipmentSlot m_40402_() { return slot; }
}
