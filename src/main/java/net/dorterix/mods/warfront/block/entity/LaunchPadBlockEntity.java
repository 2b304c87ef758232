/*
 * Charges a missile launch pad from a battery item. Each tick, the tile data is given "capacity"
 * and "maxCapacity" values once, and energy then moves from the battery stack's own "capacity" tag
 * into the pad's. The three-slot itemHandler is offered as the item-handler capability after
 * onLoad, saved under "inventory", and dropped as a container by drops(). Slot changes go through
 * update() rather than only marking the entity changed.
 */
package net.dorterix.mods.warfront.block.entity;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.dorterix.mods.warfront.Units;
import net.dorterix.mods.warfront.client.gui.menu.LaunchPadGUIMenu;
import net.dorterix.mods.warfront.registry.BlockEntityRegistry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LaunchPadBlockEntity extends BlockEntity implements MenuProvider {
    public LaunchPadBlockEntity(BlockPos position, BlockState state) {
        super(BlockEntityRegistry.LAUNCH_PAD.get(), position, state);
    }
    public static <E extends BlockEntity>void tick(Level level, BlockPos blockPos, BlockState blockState, E blockEntity) {
        LaunchPadBlockEntity entity = (LaunchPadBlockEntity) blockEntity;
        // Slot 0 holds the missile, slot 1 the launcher and slot 2 the battery. Only the battery
        // slot takes part in the transfer.
        ItemStack missileSlot = entity.itemHandler.getStackInSlot(0);
        ItemStack launcherSlot = entity.itemHandler.getStackInSlot(1);
        ItemStack batterySlot = entity.itemHandler.getStackInSlot(2);
        // The defaults are written only when the tile data does not already carry "init". The value
        // 100 in Units.kHE is cast to int for maxCapacity.
        if(!entity.getTileData().m_128471_("init")) {
            entity.getTileData().m_128405_("capacity", 0);
            entity.getTileData().m_128405_("maxCapacity", (int) Units.convert(100L, Units.kHE));
            entity.getTileData().m_128379_("init", true);
        }
        // Both values are read from the tile data on every tick after the init block has run, so
        // saved values replace the defaults.
        int cap = entity.getTileData().m_128451_("capacity");
        int max = entity.getTileData().m_128451_("maxCapacity");
        // drain the battery into the pad
        if (batterySlot != null) {
            CompoundTag tag = batterySlot.m_41783_();
            if (tag != null) {
                int transfer = 50;
                int capacity = tag.m_128451_("capacity");
                // The whole 50 moves or nothing does. A battery holding 30 keeps it. Because only
                // cap < max is checked, a pad 10 short of its maximum ends 40 above it.
                if (cap < max && capacity >= transfer) {
                    entity.getTileData().m_128405_("capacity", cap+transfer);
                    // The battery's charge lives in the item stack's own tag, so the drained
                    // amount goes with the stack when it is taken out.
                    batterySlot.m_41783_().m_128405_("capacity", capacity-transfer);
                }
            }
        }
    }
    //GUI
    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        // Unlike the press, the menu receives this block entity directly instead of a position
        // buffer.
        return new LaunchPadGUIMenu(id, inventory, this);
    }
    //INVENTORY
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
    /**
     * Slot changes call update(), which also pushes the block state back through m_46597_, not
     * only m_6596_.
     */
    public final ItemStackHandler itemHandler = new ItemStackHandler(3) {
        @Override
        protected void onContentsChanged(int slot) {
            LaunchPadBlockEntity.this.update();
        }
    };
    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            // The cast relies on onLoad having filled lazyItemHandler; before that the optional is
            // empty.
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }
    @Override
    public void onLoad() {
        super.onLoad();
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }
    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
    }
    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        // Slot contents are written under "inventory" before the superclass data, and m_142466_
        // reads the same key.
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        super.m_183515_(tag);
    }
    public void update() {
        // Skipped while f_58857_ is null, so calling it from the slot callback before the entity
        // has that value does nothing.
        if(f_58857_ != null) {
            requestModelDataUpdate();
            m_6596_();
            f_58857_.m_46597_(f_58858_, m_58900_());
        }
    }
    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
    }
    public void drops() {
        // Each slot's stack is copied into a SimpleContainer of equal size for
        // Containers.m_19002_.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        Containers.m_19002_(f_58857_, f_58858_, inventory);
    }
    //INFO
    @Override
    public Component m_5446_() {
        return new TextComponent("Missile Launch Pad");
    }
}
