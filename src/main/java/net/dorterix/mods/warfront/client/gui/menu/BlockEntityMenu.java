package net.dorterix.mods.warfront.client.gui.menu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Window over a block entity: its item handler's slots first, then the player's inventory. The
 * tile data values the screen reads are data slots, so the client's copy of the block gets them:
 * two a value, its low and high 16 bits, since the game sends a data slot's value as a short.
 */
abstract class BlockEntityMenu extends AbstractContainerMenu {
    public final Level world;
    public final Player entity;
    public final int x, y, z;
    private final int blockSlots;

    BlockEntityMenu(MenuType<?> type, int id, Inventory inventory, BlockPos pos, IItemHandler handler, int[][] slotPositions, String... tileDataKeys) {
        super(type, id);
        this.entity = inventory.f_35978_;
        this.world = entity.f_19853_;
        this.x = pos.m_123341_();
        this.y = pos.m_123342_();
        this.z = pos.m_123343_();
        BlockEntity block = world.m_7702_(pos);
        this.blockSlots = handler == null ? 0 : slotPositions.length;
        for (int i = 0; i < blockSlots; i++) m_38897_(new SlotItemHandler(handler, i, slotPositions[i][0], slotPositions[i][1]));
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++) m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
        for (int col = 0; col < 9; col++) m_38897_(new Slot(inventory, col, 8 + col * 18, 142));
        for (String key : tileDataKeys) {
            for (int bits : new int[]{0, 16}) {
                m_38895_(new DataSlot() {
                    @Override
                    public int m_6501_() {
                        return (block.getTileData().m_128451_(key) >>> bits) & 0xFFFF;
                    }

                    @Override
                    public void m_6422_(int value) {
                        int kept = block.getTileData().m_128451_(key) & ~(0xFFFF << bits);
                        block.getTileData().m_128405_(key, kept | (value & 0xFFFF) << bits);
                    }
                });
            }
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    /**
     * Shift-click: a block slot's stack goes to the player's inventory, a player's stack to the
     * block's slots.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack original = stack.m_41777_();
        boolean moved = index < blockSlots ? m_38903_(stack, blockSlots, this.f_38839_.size(), true) : m_38903_(stack, 0, blockSlots, false);
        if (!moved) return ItemStack.f_41583_;
        slot.m_5852_(stack.m_41619_() ? ItemStack.f_41583_ : stack);
        return original;
    }
}
