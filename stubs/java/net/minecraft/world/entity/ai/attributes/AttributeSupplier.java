// Stand-in for Minecraft 1.18.2 (host): the attribute values of one entity type; the values given
// by EntityAttributeCreationEvent are kept per type.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class AttributeSupplier {
    private static final Map<EntityType<?>, AttributeSupplier> BY_TYPE = new HashMap<>();
    private final Map<Attribute, Double> values;

    AttributeSupplier(Map<Attribute, Double> values) { this.values = values; }

    public static Builder m_22244_() { return new Builder(); }

    public static void put(EntityType<?> type, AttributeSupplier supplier) { BY_TYPE.put(type, supplier); }

    /** The type's attributes, or the defaults where none were given. */
    public static AttributeSupplier forType(EntityType<?> type) { return BY_TYPE.getOrDefault(type, new AttributeSupplier(Map.of())); }

    public double m_22245_(Attribute attribute) { return values.getOrDefault(attribute, attribute.m_22082_()); }

    public static class Builder {
        private final Map<Attribute, Double> values = new HashMap<>();

        public Builder m_22268_(Attribute attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public AttributeSupplier m_22265_() { return new AttributeSupplier(new HashMap<>(values)); }
    }
}
