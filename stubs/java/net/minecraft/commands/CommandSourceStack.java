// Stand-in for Minecraft 1.18.2 (host): who runs a command, and where.
package net.minecraft.commands;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final Vec3 position;
    private final ServerLevel level;
    private final Entity entity;

    public CommandSourceStack(Vec3 position, ServerLevel level, Entity entity) {
        this.position = position;
        this.level = level;
        this.entity = entity;
    }

    public ServerLevel m_81372_() { return level; }

    public Vec3 m_81371_() { return position; }

    public Entity m_81373_() { return entity; }

    /** The same source with its feedback suppressed (this stand-in sends none). */
    public CommandSourceStack m_81324_() { return this; }
}
