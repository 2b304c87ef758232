// Stand-in for Forge 40 (host): a window slot over an item handler's slot.
package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler handler;
    private final int index;

    public SlotItemHandler(IItemHandler handler, int index, int x, int y) {
        super(new SimpleContainer(0), index, x, y);
        this.handler = handler;
        this.index = index;
    }

    @Override public ItemStack m_7993_() { return handler.getStackInSlot(index); }

    @Override public void m_5852_(ItemStack stack) { ((ItemStackHandler) handler).setStackInSlot(index, stack); }

    /**
     * Forge refuses empty stacks here before asking the handler; this stub does not.
     */
    @Override public boolean m_5857_(ItemStack stack) { return handler.isItemValid(index, stack); }

    @Override public int m_6641_() { return handler.getSlotLimit(index); }
}
