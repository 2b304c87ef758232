// Stand-in for Minecraft 1.18.2 (host): access to a level's entities.
package net.minecraft.world.level.entity;

public interface LevelEntityGetter<T> {
    Iterable<T> m_142273_();
}
