// Stand-in for Minecraft 1.18.2 (host): a kind of entity, which makes its entities.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;
    private final String id;
    private final boolean fireImmune;
    private final int updateInterval;

    EntityType(EntityFactory<T> factory, EntityDimensions dimensions, String id, boolean fireImmune, int updateInterval) {
        this.factory = factory;
        this.dimensions = dimensions;
        this.id = id;
        this.fireImmune = fireImmune;
        this.updateInterval = updateInterval;
    }

    public T m_20615_(Level level) { return factory.m_20721_(this, level); }

    public EntityDimensions m_20680_() { return dimensions; }

    /**
     * Returns the string passed to build; Minecraft derives a translation key from the registry
     * name instead.
     */
    public String m_20675_() { return id; }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
        private boolean fireImmune;
        private int updateInterval = 3;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /**
         * The category is ignored here; Minecraft's builder keeps it for the type.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        public Builder<T> m_20719_() {
            fireImmune = true;
            return this;
        }

        public Builder<T> setUpdateInterval(int interval) {
            updateInterval = interval;
            return this;
        }

        public Builder<T> m_20699_(float width, float height) {
            dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, dimensions, id, fireImmune, updateInterval); }
    }
}
