// Stand-in for Forge 40 (host): an entity mounts or dismounts another.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class EntityMountEvent extends Event {
    private final Entity entityMounting;
    private final Entity entityBeingMounted;
    private final boolean mounting;

    /**
     * This stub drops the world argument; Forge keeps it, readable through getWorldObj.
     */
    public EntityMountEvent(Entity entityMounting, Entity entityBeingMounted, Level world, boolean mounting) {
        this.entityMounting = entityMounting;
        this.entityBeingMounted = entityBeingMounted;
        this.mounting = mounting;
    }

    public Entity getEntity() { return entityMounting; }

    public Entity getEntityBeingMounted() { return entityBeingMounted; }

    public boolean isMounting() { return mounting; }

    public boolean isDismounting() { return !mounting; }
}
