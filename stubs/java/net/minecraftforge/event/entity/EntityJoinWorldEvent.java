// Stand-in for Forge 40 (host): an entity is added to a world; canceling keeps it out.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class EntityJoinWorldEvent extends Event {
    private final Entity entity;
    private final Level world;

    public EntityJoinWorldEvent(Entity entity, Level world) {
        this.entity = entity;
        this.world = world;
    }

    public Entity getEntity() { return entity; }

    public Level getWorld() { return world; }
}
