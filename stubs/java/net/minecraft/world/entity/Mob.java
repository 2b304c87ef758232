// Stand-in for Minecraft 1.18.2 (host): the base attributes of mobs.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class Mob {
    public static AttributeSupplier.Builder m_21552_() {
        return AttributeSupplier.m_22244_().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22279_, 0.7).m_22268_(Attributes.f_22277_, 16);
    }
}
