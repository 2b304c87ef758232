// Stand-in for Minecraft 1.18.2 (host): anything in the world with an id, position, rotation,
// tags and a vehicle.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddMobPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.entity.PartEntity;

public abstract class Entity {
    private static final AtomicInteger COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    public Level f_19853_;
    private int id = COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private final Set<String> tags = new HashSet<>();
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private Entity vehicle;
    private boolean removed;
    private int remainingFireTicks;
    private boolean sprinting;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        m_8097_();
    }

    public EntityType<?> m_6095_() { return type; }

    public int m_19879_() { return id; }

    public void m_20234_(int id) { this.id = id; }

    public UUID m_142081_() { return uuid; }

    public void m_20084_(UUID uuid) { this.uuid = uuid; }

    public String m_20149_() { return uuid.toString(); }

    public Component m_7755_() { return new TextComponent(type == null ? getClass().getSimpleName() : type.m_20675_()); }

    /** The name the scoreboard keeps this entity's scores under. */
    public String m_6302_() { return m_20149_(); }

    public Set<String> m_19880_() { return tags; }

    public boolean m_20049_(String tag) { return tags.add(tag); }

    public boolean m_20137_(String tag) { return tags.remove(tag); }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    /**
     * Eye height is fixed at 1.62 for every entity; Minecraft takes it from each entity's pose and
     * dimensions.
     */
    public Vec3 m_146892_() { return new Vec3(x, y + 1.62, z); }

    public float m_146908_() { return yRot; }

    public void m_146922_(float yRot) { this.yRot = yRot; }

    public float m_146909_() { return xRot; }

    public void m_146926_(float xRot) { this.xRot = xRot; }

    /** Turns by mouse movement: 0.15 degrees a unit, pitch kept within 90 degrees. */
    public void m_19884_(double yaw, double pitch) {
        m_146926_(Math.max(-90, Math.min(90, xRot + (float) pitch * 0.15F)));
        m_146922_(yRot + (float) yaw * 0.15F);
    }

    public Vec3 m_20184_() { return deltaMovement; }

    public void m_20256_(Vec3 motion) { deltaMovement = motion; }

    public boolean m_20142_() { return sprinting; }

    /**
     * Always false here; Minecraft reports crouching from the entity's pose.
     */
    public boolean m_6047_() { return false; }

    public Team m_5647_() { return f_19853_.m_6188_().m_83500_(m_6302_()); }

    public void m_7311_(int ticks) { remainingFireTicks = ticks; }

    public int m_20094_() { return remainingFireTicks; }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public void m_6352_(Component message, UUID sender) {}

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Always plays in NEUTRAL with no silence check; Minecraft uses the entity's own sound
        // source.
        f_19853_.m_7785_(x, y, z, sound, SoundSource.NEUTRAL, volume, pitch, false);
    }

    public CommandSourceStack m_20203_() {
        return new CommandSourceStack(m_20182_(), f_19853_ instanceof ServerLevel s ? s : null, this);
    }

    public Entity m_20202_() { return vehicle; }

    /** Mounts the vehicle, after EntityMountEvent. */
    public boolean m_20329_(Entity vehicle) {
        // Only the mount event is checked; Minecraft also checks whether riding is allowed, leaves
        // a prior vehicle and adds this to the vehicle's passengers.
        if (MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, vehicle, f_19853_, true))) return false;
        this.vehicle = vehicle;
        return true;
    }

    public void m_8127_() {
        if (vehicle != null && !MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, vehicle, f_19853_, false))) vehicle = null;
    }

    public void m_8119_() {}

    public void m_6074_() { m_142687_(RemovalReason.KILLED); }

    public void m_142687_(RemovalReason reason) {
        removed = true;
        f_19853_.removeEntity(this);
    }

    public boolean m_146910_() { return removed; }

    public boolean m_7306_(Entity other) { return this == other; }

    public boolean m_142391_() { return true; }

    public void m_6210_() {}

    public EntityDimensions m_6972_(Pose pose) { return type.m_20680_(); }

    protected void m_8097_() {}

    protected void m_7378_(CompoundTag tag) {}

    protected void m_7380_(CompoundTag tag) {}

    public Packet<?> m_5654_() { return new ClientboundAddMobPacket(this); }

    public void m_142223_(ClientboundAddMobPacket packet) {
        // Only id and position are copied; Minecraft also takes the UUID, rotation and motion from
        // the packet.
        m_20234_(packet.m_131552_());
        m_6034_(packet.x, packet.y, packet.z);
    }

    public boolean isMultipartEntity() { return false; }

    public PartEntity<?>[] getParts() { return null; }

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }
}
