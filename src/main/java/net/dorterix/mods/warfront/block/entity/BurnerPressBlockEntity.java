/*
 * Runs a fuel-fired press that builds pressure from fuel and spends it on nothing while stamping
 * ingots into plates, wires or circuits. Each tick, the static tick method reads the PSI,
 * BurnPhase and PressTime counters from the tile data, then runs the burn step and the stamp step
 * against the four-slot itemHandler. Values written back through m_128405_ are only seen on the
 * next tick, because both steps work from the snapshots taken at the start. The inventory is
 * offered as the item-handler capability once onLoad has run, and is saved and restored under the
 * "inventory" key.
 */
package net.dorterix.mods.warfront.block.entity;

import io.netty.buffer.Unpooled;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.RegistryObject;
import net.dorterix.mods.warfront.Utils;
import net.dorterix.mods.warfront.client.gui.menu.PressMenu;
import net.dorterix.mods.warfront.items.WFItem;
import net.dorterix.mods.warfront.registry.BlockEntityRegistry;
import net.dorterix.mods.warfront.registry.ItemRegistry;
import net.dorterix.mods.warfront.registry.SoundRegistry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BurnerPressBlockEntity extends BlockEntity implements MenuProvider {
    public BurnerPressBlockEntity(BlockPos position, BlockState state) {
        super(BlockEntityRegistry.BURNER_PRESS.get(), position, state);
    }
    public static <E extends BlockEntity>void tick(Level level, BlockPos blockPos, BlockState blockState, E blockEntity) {
        BurnerPressBlockEntity entity = (BurnerPressBlockEntity) blockEntity;
        // The three counters are copied into locals once per tick, and every later check in this
        // tick compares against these snapshots rather than the freshly written values.
        int currentPSI = entity.getTileData().m_128441_("PSI") ? entity.getTileData().m_128451_("PSI") : 0;
        int currentBurnPhase = entity.getTileData().m_128441_("BurnPhase") ? entity.getTileData().m_128451_("BurnPhase") : 0;
        int currentPressTime = entity.getTileData().m_128441_("PressTime") ? entity.getTileData().m_128451_("PressTime") : 0;
        // The pressure cap: for example, a stored PSI of 6100 is written back as 6000, and the
        // local is lowered too, so the burn step sees the press as full.
        int maxPSI = 6000;
        // stay within the PSI limits
        if(currentPSI >= maxPSI) {
            entity.getTileData().m_128405_("PSI", maxPSI);
            currentPSI = maxPSI;
        }
        // The stored value is reset to 0, but the local currentPSI keeps the negative value for
        // the rest of this tick.
        if(currentPSI < 0) {
            entity.getTileData().m_128405_("PSI", 0);
        }
        //burn
        ItemStack fuel = entity.itemHandler.getStackInSlot(0);
        // While valid fuel sits in slot 0 and PSI is below 6000, BurnPhase rises by one per tick.
        // When the snapshot is 61 it passes 60, so the item burns on the 62nd tick: PSI gains
        // addPSI, the phase returns to 0 and one fuel item is taken.
        if(fuel != null && WFItem.isValid(fuel)){
            if (currentPSI < maxPSI) {
                // addPSI is the item's entry in the map from
                // AbstractFurnaceBlockEntity.m_58423_(), or 0 for an item it lacks, divided by 5
                // with integer division. For example, an entry of 1600 gives 320 PSI and an entry
                // of 4 gives 0.
                int addPSI = AbstractFurnaceBlockEntity.m_58423_().getOrDefault(fuel.m_41720_(), 0) / 5;
                entity.getTileData().m_128405_("BurnPhase", currentBurnPhase+1);
                if (currentBurnPhase > 60) {
                    entity.getTileData().m_128405_("PSI", currentPSI + addPSI);
                    entity.getTileData().m_128405_("BurnPhase", 0);
                    entity.itemHandler.extractItem(0, 1, false);
                }
            }
        } else {
            // Without fuel, BurnPhase winds down by one per tick. PSI leaks 25 per tick only once
            // the snapshot phase is 0, and a PSI below 25 is left as it is rather than going
            // negative.
            if (currentBurnPhase >= 1) {
                entity.getTileData().m_128405_("BurnPhase", currentBurnPhase-1);
            }
            if (currentBurnPhase == 0) {
                if (currentPSI >= 25) {
                    entity.getTileData().m_128405_("PSI", currentPSI-25);
                }
            }
        }
        //stamp
        ItemStack ingot = entity.itemHandler.getStackInSlot(2);
        ItemStack stamp = entity.itemHandler.getStackInSlot(1);
        ItemStack output = entity.itemHandler.getStackInSlot(3);
        // Stamping needs a stamp, an ingot and at least 2769 PSI. Pressing never spends PSI.
        if(WFItem.isValid(ingot) && WFItem.isValid(stamp) && currentPSI >= 2769) {
            // toGive stays null unless the registry lookup below succeeds, and a null result skips
            // pressing for this tick.
            Item toGive = null;
            try {
                String stampType = "";
                // The checks run in order and a later match overwrites an earlier one, so a stamp
                // whose string holds both "plate" and "wire" counts as wire. A stamp matching none
                // leaves the type empty, and the name then starts with "_".
                if (stamp.m_41611_().getString().contains("plate"))
                    stampType = "plate";
                if (stamp.m_41611_().getString().contains("wire"))
                    stampType = "wire";
                if (stamp.m_41611_().getString().contains("circuit"))
                    stampType = "circuit";
                // the result item is looked up by its ItemRegistry field name, e.g. PLATE_<MATERIAL>
                String name = (stampType + "_" + ingot.m_41611_().getString().toLowerCase().replaceAll("ingot_", "").replaceAll("\\[", "").replaceAll("]", "")).toLowerCase().split(" ")[0].trim();
                @SuppressWarnings("unchecked")
                RegistryObject<Item> item = (RegistryObject<Item>) ItemRegistry.class.getField(name.toUpperCase()).get(null);
                toGive = item.get();
            } catch(Throwable t) {
                t.printStackTrace();
            }
            if (toGive != null) {
                // Pressing proceeds into an empty or invalid output slot. Otherwise the output
                // must share the ingot's material and the result's type, and must not be a full
                // stack. Either way the whole result (2 wires, else 1) must fit the output slot.
                if ((output == null || !WFItem.isValid(output) || ((WFItem.Material.getMaterial(output) == WFItem.Material.getMaterial(ingot) && WFItem.Material.getType(new ItemStack(toGive)) == WFItem.Material.getType(output)) && output.m_41613_() < output.m_41741_()))
                        && entity.itemHandler.insertItem(3, new ItemStack(toGive, WFItem.Material.getType(new ItemStack(toGive)) == 0 ? 2 : 1), true).m_41619_()) {
                    // PressTime counts qualifying ticks. The press finishes once the snapshot
                    // reaches 60, which is the 61st qualifying tick. PressTime is not cleared when
                    // the inputs stop qualifying, so progress is kept until pressing resumes.
                    entity.getTileData().m_128405_("PressTime", currentPressTime + 1);
                    if (currentPressTime >= 60) {
                        // While m_41773_() is below m_41776_(), each press raises the stamp's
                        // value by one through m_41721_. When they are equal, the stamp is
                        // extracted instead, with a sound. Pressing still completes on that tick.
                        if (stamp.m_41773_() < stamp.m_41776_()) {
                            stamp.m_41721_(stamp.m_41773_()+1);
                        } else {
                            level.m_7785_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(), SoundEvents.f_12018_, SoundSource.MASTER, 5, 1, true);
                            entity.itemHandler.extractItem(1, 1, false);
                        }
                        // The pitch is 1 plus Utils.rand(-25, 25) / 100f.
                        level.m_7785_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(), SoundRegistry.BLOCK_PRESS_OPERATE.get(), SoundSource.MASTER, 5, 1 + Utils.rand(-25, 25) / 100f, true);
                        entity.itemHandler.extractItem(2, 1, false);
                        ItemStack item = new ItemStack(toGive);
                        // The count of the real insert is chosen from the result's m_41611_
                        // string, 2 when it contains "wire" and 1 otherwise. The simulated insert
                        // above chooses it from Material.getType being 0.
                        item.m_41764_(item.m_41611_().getString().toLowerCase().contains("wire") ? 2 : 1);
                        entity.itemHandler.insertItem(3, item, false);
                        entity.getTileData().m_128405_("PressTime", 0);
                    }
                }
            }
        }
    }

    //GUI
    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        // The menu gets f_58858_ written into a fresh FriendlyByteBuf through m_130064_, so
        // PressMenu reads this press's position from the buffer.
        return new PressMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(f_58858_));
    }
    //INVENTORY
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
    /**
     * The slots are fixed by tick: 0 holds fuel, 1 the stamp, 2 the ingot and 3 the output. Any
     * change calls m_6596_ on this entity.
     */
    public final ItemStackHandler itemHandler = new ItemStackHandler(4) {
        @Override
        protected void onContentsChanged(int slot) {
            BurnerPressBlockEntity.this.m_6596_();
        }
    };
    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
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
        // Invalidating the optional stops holders of the capability from reaching itemHandler
        // after the block entity's capabilities are invalidated.
        lazyItemHandler.invalidate();
    }
    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        // The handler's slots are stored under "inventory", which is the same key m_142466_ reads
        // back.
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        super.m_183515_(tag);
    }
    /**
     * Does nothing while f_58857_ is null. Otherwise it requests a model data update, calls
     * m_6596_ and passes the current m_58900_() state back to f_58857_ at f_58858_ through
     * m_46597_.
     */
    public void update() {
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
        // The stacks are copied slot by slot into a SimpleContainer of the same size, because
        // Containers.m_19002_ takes a container rather than an item handler.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        Containers.m_19002_(f_58857_, f_58858_, inventory);
    }
    //INFO
    @Override
    public Component m_5446_() {
        return new TextComponent("Burner Press");
    }
}
