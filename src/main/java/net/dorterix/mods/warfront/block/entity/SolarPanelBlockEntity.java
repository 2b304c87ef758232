/*
 * Runs a solar generator block whose charge is kept in the block entity's tile data under the key
 * "Energy", not in a field. On each call of the static tick, the charge grows by one when the time
 * and position checks pass. Once at least 100 is held, a particle is spawned and 100 is offered to
 * each adjacent red copper cable that accepts it. The other overrides either build the menu and
 * display name or defer to the parent class.
 */
package net.dorterix.mods.warfront.block.entity;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.dorterix.mods.warfront.client.gui.menu.PressMenu;
import net.dorterix.mods.warfront.registry.BlockEntityRegistry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SolarPanelBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * Binds this entity to the block entity type registered as SOLAR_PANEL; the position and state
     * come from the caller.
     */
    public SolarPanelBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(BlockEntityRegistry.SOLAR_PANEL.get(), blockPos, blockState);
    }


    /**
     * Generic over E so it can be used as a ticker for any block entity type, but the cast on the
     * next line requires a SolarPanelBlockEntity; any other type throws ClassCastException.
     */
    public static <E extends BlockEntity> void tick(Level level, BlockPos blockPos, BlockState blockState, E blockEntity) {
        SolarPanelBlockEntity entity = (SolarPanelBlockEntity) blockEntity;
        // The store is read once here, before charging. The output check below uses this
        // pre-charge value, while each cable transfer reads the store again, so it sees this
        // tick's increment and any earlier transfers.
        int currentEnergy = entity.getTileData().m_128441_("Energy") ? entity.getTileData().m_128451_("Energy") : 0;
        int maxEnergy = 1600000;
        // Charge rises by 1 per tick and only while below maxEnergy, so it never passes 1,600,000.
        // It also needs the time of day (m_46468_() modulo 24000) strictly between 0 and 12000,
        // and m_46758_ false at this position.
        if (currentEnergy < maxEnergy && level.m_46468_() % 24000 > 0 && level.m_46468_() % 24000 < 12000 && !level.m_46758_(blockPos)) {
            entity.getTileData().m_128405_("Energy", currentEnergy + 1);
        }
        // Worked case: the store holds 250 and the charge conditions pass, so it becomes 251. With
        // three adjacent cables, the first two take 100 each (251 to 151 to 51), and the third is
        // skipped because 51 is below 100.
        int toGive = 100;
        // Output starts only once at least toGive (100) is held. Each cable is offered toGive
        // only while the panel still holds it, so the store never goes negative.
        if (currentEnergy >= toGive) {
            level.m_7107_(DustParticleOptions.f_123656_, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(), 1, 1, 1);
            List<RedCopperCableBlockEntity> cablesAround = new ArrayList<>();
            // Neighbours are probed in a fixed order: +x, -x, +z, -z, +y, -y. When the store runs
            // short, cables earlier in this order are served first.
            BlockEntity beFront = level.m_7702_(new BlockPos(blockPos.m_123341_() + 1, blockPos.m_123342_(), blockPos.m_123343_()));
            BlockEntity beBack = level.m_7702_(new BlockPos(blockPos.m_123341_() - 1, blockPos.m_123342_(), blockPos.m_123343_()));
            BlockEntity beRight = level.m_7702_(new BlockPos(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_() + 1));
            BlockEntity beLeft = level.m_7702_(new BlockPos(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_() - 1));
            BlockEntity beUp = level.m_7702_(new BlockPos(blockPos.m_123341_(), blockPos.m_123342_() + 1, blockPos.m_123343_()));
            BlockEntity beDown = level.m_7702_(new BlockPos(blockPos.m_123341_(), blockPos.m_123342_() - 1, blockPos.m_123343_()));
            // Only red copper cables are collected; any other block entity is ignored, and an
            // empty neighbour gives null, which fails instanceof.
            if (beFront instanceof RedCopperCableBlockEntity cable) cablesAround.add(cable);
            if (beBack instanceof RedCopperCableBlockEntity cable) cablesAround.add(cable);
            if (beRight instanceof RedCopperCableBlockEntity cable) cablesAround.add(cable);
            if (beLeft instanceof RedCopperCableBlockEntity cable) cablesAround.add(cable);
            if (beUp instanceof RedCopperCableBlockEntity cable) cablesAround.add(cable);
            if (beDown instanceof RedCopperCableBlockEntity cable) cablesAround.add(cable);
            if (cablesAround.size() >= 1) {
                for (RedCopperCableBlockEntity cable : cablesAround) {
                    // A cable may refuse the energy. Only when setEnergy returns true is its
                    // update time set and the panel's store lowered by toGive.
                    boolean accepted = entity.getTileData().m_128451_("Energy") >= toGive && cable.setEnergy(cable.getEnergy() + toGive);
                    if (accepted) {
                        cable.setLastUpdateTime(2);
                        entity.getTileData().m_128405_("Energy", entity.getTileData().m_128451_("Energy") - toGive);
                    }
                }
            }


        }
    }

    @Override
    public @Nullable AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        // The menu gets a fresh buffer that carries only this entity's position, f_58858_.
        return new PressMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(f_58858_));
    }

    @Override
    public @Nonnull <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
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

    /**
     * Nothing beyond the parent's data is written here or read in m_142466_ below; the charge sits
     * in tile data rather than in a field of this class.
     */
    @Override
    protected void m_183515_(@NotNull CompoundTag nbt) {
        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
    }

    public void drops() {
        SimpleContainer inventory = new SimpleContainer(0);
        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    @Override
    public Component m_5446_() {
        return new TextComponent("Solar Panel");
    }
}
