/*
 * One fixed-size hitbox that belongs to a TankEntity. It saves no data and counts itself and its
 * parent as the same entity.
 */
package net.dorterix.mods.warfront.entity.vehicle;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraftforge.entity.PartEntity;

public class TankPartEntity extends PartEntity<TankEntity> {
    public final TankEntity parentMob;
    public final String name;
    private final EntityDimensions size;


    public TankPartEntity(TankEntity parent, String name, float width, float height) {
        super(parent);
        this.size = EntityDimensions.m_20395_(width, height);
        // This runs after size is set because m_6972_ returns that field.
        this.m_6210_();
        this.parentMob = parent;
        this.name = name;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    public boolean m_7306_(Entity entity) {
        // The parent tank counts as this same entity.
        return this == entity || this.getParent() == entity;
    }


    @Override
    public boolean m_142391_() {
        return false;
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return this.size;
    }
}
