// Stand-in for Minecraft 1.18.2 (host): what caused damage.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    public static final DamageSource f_19318_ = new DamageSource("generic");
    private final String msgId;
    private Entity entity;

    public DamageSource(String msgId) { this.msgId = msgId; }

    /** Thrown by a projectile, credited to its owner. */
    public static DamageSource m_19346_(Entity projectile, Entity owner) {
        DamageSource source = new DamageSource("thrown");
        source.entity = owner;
        return source;
    }

    public String m_19385_() { return msgId; }

    public Entity m_7639_() { return entity; }
}
