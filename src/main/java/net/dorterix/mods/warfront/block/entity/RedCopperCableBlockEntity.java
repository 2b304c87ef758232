/*
 * Spreads energy through networks of touching cable blocks. Each cable keeps an "Energy" amount
 * and a "LastUpdateTime" cooldown in its tile data. Every tick, a cable counts its own cooldown
 * down, and if it holds energy it splits that energy evenly among the face-adjacent cables whose
 * cooldown is 0. setEnergy refuses any total above 500, and whatever is not taken stays with the
 * sender. The item handler is declared, but getCapability and the save and load methods only defer
 * to the superclass.
 */
package net.dorterix.mods.warfront.block.entity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;
import net.dorterix.mods.warfront.registry.BlockEntityRegistry;

import org.jetbrains.annotations.NotNull;

public class RedCopperCableBlockEntity extends BlockEntity {
    public RedCopperCableBlockEntity(BlockPos position, BlockState state) {
        super(BlockEntityRegistry.RED_COPPER_CABLE.get(), position, state);
    }
    /**
     * Runs every tick for a cable. It counts down the cooldown, and a cable holding energy pushes
     * it to adjacent cables on the six faces.
     */
    public static <E extends BlockEntity>void tick(Level level, BlockPos blockPos, BlockState blockState, E blockEntity) {
        RedCopperCableBlockEntity entity = (RedCopperCableBlockEntity) blockEntity;
        // The cooldown falls by one per tick and stops at 0. A cooldown of 2 therefore blocks
        // receiving on the next two ticks, depending on where this cable's tick falls relative to
        // its feeder's.
        if(entity.lastUpdateTime() >= 1) {
            entity.setLastUpdateTime(entity.lastUpdateTime() - 1);
        }
        if(entity.getEnergy() >= 1) {
            // One dust particle is emitted per tick at the block's integer coordinates while the
            // cable holds any energy.
            level.m_7107_(DustParticleOptions.f_123656_, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(), 1, 1, 1);
            List<RedCopperCableBlockEntity> cablesAround = new ArrayList<>();
            // The six neighbours are the positions one step along each axis. The front, back,
            // right, left, up and down names are only labels.
            BlockEntity beFront = level.m_7702_(new BlockPos(blockPos.m_123341_()+1, blockPos.m_123342_(), blockPos.m_123343_()));
            BlockEntity beBack = level.m_7702_(new BlockPos(blockPos.m_123341_()-1, blockPos.m_123342_(), blockPos.m_123343_()));
            BlockEntity beRight = level.m_7702_(new BlockPos(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_()+1));
            BlockEntity beLeft = level.m_7702_(new BlockPos(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_()-1));
            BlockEntity beUp = level.m_7702_(new BlockPos(blockPos.m_123341_(), blockPos.m_123342_()+1, blockPos.m_123343_()));
            BlockEntity beDown = level.m_7702_(new BlockPos(blockPos.m_123341_(), blockPos.m_123342_()-1, blockPos.m_123343_()));
            if (beFront instanceof RedCopperCableBlockEntity cable) {
                cablesAround.add(cable);
            }
            if (beBack instanceof RedCopperCableBlockEntity cable) {
                cablesAround.add(cable);
            }
            if (beRight instanceof RedCopperCableBlockEntity cable) {
                cablesAround.add(cable);
            }
            if (beLeft instanceof RedCopperCableBlockEntity cable) {
                cablesAround.add(cable);
            }
            if (beUp instanceof RedCopperCableBlockEntity cable) {
                cablesAround.add(cable);
            }
            if (beDown instanceof RedCopperCableBlockEntity cable) {
                cablesAround.add(cable);
            }
            // split the energy evenly among neighbouring cables that were not just updated
            if(cablesAround.size() >= 1) {
                // count covers only neighbours with no cooldown. If neighbours exist but all are
                // cooling, count is 0, the loop below skips every neighbour before dividing, and
                // the sender keeps all its energy.
                int count = (int) cablesAround.stream().filter(cable -> cable.lastUpdateTime() == 0).count();
                // Worked example: with 10 energy and 3 eligible neighbours, each is offered 10/3 =
                // 3. If all accept, the sender keeps 1. If one neighbour at 499 refuses because
                // 502 is over 500, the sender keeps 4.
                int toGive = entity.getEnergy();
                int given = 0;
                for(RedCopperCableBlockEntity cable : cablesAround) {
                    // Neighbours still cooling down receive nothing and get no share. Those that
                    // receive get a cooldown of 2, so they are not fed again by any cable for the
                    // next two ticks.
                    if(cable.lastUpdateTime() == 0) {
                        if(cable.setEnergy(cable.getEnergy()+(toGive/count))) given += toGive/count;
                        // The cooldown is set whether or not setEnergy accepted the share. The
                        // sender's own cooldown is left unchanged, so a neighbour can pass energy
                        // back to it on a later tick.
                        cable.setLastUpdateTime(2);
                    }
                }
                // The sender keeps what was not received: the division's remainder and the
                // shares that were refused.
                entity.setEnergy(toGive - given);
            }
        }
    }
    public int lastUpdateTime() {
        return getTileData().m_128451_("LastUpdateTime");
    }
    public void setLastUpdateTime(int time) {
        getTileData().m_128405_("LastUpdateTime", time);
    }
    /**
     * The upper bound is 500. A larger value returns false and leaves the stored energy unchanged,
     * and there is no lower bound. Only an accepted value calls m_6596_.
     */
    public boolean setEnergy(int energy) {
        if(energy > 500) {
            return false;
        }
        getTileData().m_128405_("Energy", energy);
        m_6596_();
        return true;
    }
    public int getEnergy() {
        return getTileData().m_128451_("Energy");
    }
    //INVENTORY
    public final ItemStackHandler itemHandler = new ItemStackHandler(4) {
        @Override
        protected void onContentsChanged(int slot) {
            RedCopperCableBlockEntity.this.m_6596_();
        }
    };
    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        return super.getCapability(cap, side);
    }
    @Override
    public void onLoad() {
        super.onLoad();
    }
    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
    }
    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        // Only the superclass data is written here; the itemHandler contents are not.
        super.m_183515_(tag);
    }
    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
    }
}
