/*
 * A living entity made of three part entities (hull, cannon, turret) that are kept in one array.
 * The parts take the ids that follow the tank's own id, both when m_20234_ sets the id and when
 * the client handles the add-mob packet built by m_5654_. Both sides count in array order, so the
 * parts line up. Equipment is fixed: every slot reads as empty and writes are dropped.
 * createAttributes supplies the base attribute set.
 */
package net.dorterix.mods.warfront.entity.vehicle;

import java.util.Arrays;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddMobPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.entity.PartEntity;

public class TankEntity extends LivingEntity {
    TankPartEntity[] subEntities;

    TankPartEntity hull = new TankPartEntity(this, "hull", 5.0f, 3.0f);
    TankPartEntity cannon = new TankPartEntity(this, "cannon", 1.0f, 1.0f);
    TankPartEntity turret = new TankPartEntity(this, "turret", 1.0f, 1.5f);


    public TankEntity(EntityType<? extends LivingEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // The array order fixes the id offsets: hull, cannon, turret.
        this.subEntities = new TankPartEntity[]{this.hull, this.cannon, this.turret};
    }


    @Override
    public void m_8119_() {
        super.m_8119_();
        // On each tick, the turret's m_146909_ value goes up by one and is written back.
        turret.m_146926_(turret.m_146909_()+1);
    }


    @Override
    public void m_20234_(int id) {
        super.m_20234_(id);
        for (int i = 0; i < this.subEntities.length; i++) {
            // With id 40, the parts get 41, 42 and 43.
            this.subEntities[i].m_20234_(id + i + 1);
        }
    }

    @Override
    public void m_6074_() {
        // The entity is removed with the KILLED reason.
        m_142687_(Entity.RemovalReason.KILLED);
    }



    @Override
    public Packet<?> m_5654_() {
        return new ClientboundAddMobPacket(this);
    }

    @Override
    public void m_142223_(ClientboundAddMobPacket packet) {
        super.m_142223_(packet);
        for (int i = 0; i < this.subEntities.length; ++i) {
            // This uses the same offsets from the packet's id as m_20234_ does, so the client's
            // part ids match the server's.
            this.subEntities[i].m_20234_(i + 1 + packet.m_131552_());
        }

    }

    @Override
    public PartEntity<?>[] getParts() {
        return subEntities;
    }

    @Override
    public boolean isMultipartEntity() {
        return true;
    }

    @Override
    public Iterable<ItemStack> m_6168_() {
        // Returns four empty stacks, and m_8061_ keeps nothing.
        return Arrays.asList(ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_);
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot pSlot) {
        return ItemStack.f_41583_;
    }

    @Override
    public void m_8061_(EquipmentSlot pSlot, ItemStack pStack) {
    }

    @Override
    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }


    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Mob's default builder and overrides five attributes. Each call returns the
        // builder, which is then reassigned.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3D);
        builder = builder.m_22268_(Attributes.f_22276_, 10D);
        builder = builder.m_22268_(Attributes.f_22284_, 20000D);
        builder = builder.m_22268_(Attributes.f_22281_, 0D);
        builder = builder.m_22268_(Attributes.f_22280_, 0.3D);
        return builder;
    }
}
