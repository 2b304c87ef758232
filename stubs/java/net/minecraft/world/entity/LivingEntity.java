// Stand-in for Minecraft 1.18.2 (host): an entity with health, effects, held items and the
// smooth turning of lerpTo.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health;
    private DamageSource lastDamageSource;
    private int lerpSteps;
    private float lerpYRot, lerpXRot;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = AttributeSupplier.forType(type);
        health = m_21233_();
    }

    public double m_21133_(Attribute attribute) { return attributes.m_22245_(attribute); }

    public float m_21223_() { return health; }

    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }

    public void m_21153_(float health) { this.health = Mth.m_14036_(health, 0, m_21233_()); }

    public boolean m_21224_() { return health <= 0; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage applies in full at once; Minecraft's hurt also has invulnerability time, armour,
        // events and death handling.
        if (m_21224_()) return false;
        lastDamageSource = source;
        m_21153_(health - amount);
        return true;
    }

    public DamageSource m_21225_() { return lastDamageSource; }

    public boolean m_7292_(MobEffectInstance effect) {
        // An existing effect of the same kind is replaced outright, where Minecraft merges
        // durations and levels.
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    /** Removes every effect (as milk does); true when there was any. */
    public boolean m_21219_() { boolean had = !effects.isEmpty(); effects.clear(); return had; }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }

    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }

    public abstract Iterable<ItemStack> m_6168_();

    public abstract ItemStack m_6844_(EquipmentSlot slot);

    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);

    public abstract HumanoidArm m_5737_();

    /** Whether this side steers the entity (the local player's own client does). */
    public boolean m_6142_() { return false; }

    /** Turns towards the given rotation over the given number of ticks. */
    public void m_6453_(double x, double y, double z, float yRot, float xRot, int steps, boolean teleport) {
        // Position and teleport are ignored; only the target rotation and step count are kept.
        lerpYRot = yRot;
        lerpXRot = xRot;
        lerpSteps = steps;
    }

    @Override
    public void m_8119_() {
        if (lerpSteps > 0) {
            // Yaw takes the short way round: from 350 towards 10 over 2 steps, 10 - 350 = -340
            // wraps to 20, so this tick adds 10 and reaches 360.
            m_146922_(m_146908_() + (float) Mth.m_14175_(lerpYRot - m_146908_()) / lerpSteps);
            m_146926_(m_146909_() + (lerpXRot - m_146909_()) / lerpSteps);
            lerpSteps--;
        }
    }
}
