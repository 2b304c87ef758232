// Stand-in for Forge 40 (host): a fixed number of item slots, saved as a tag.
package net.minecraftforge.items;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) { stacks = NonNullList.m_122780_(size, ItemStack.f_41583_); }

    @Override public int getSlots() { return stacks.size(); }

    @Override public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    /** Returns what did not fit. */
    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_() || !isItemValid(slot, stack)) return stack;
        ItemStack existing = stacks.get(slot);
        int limit = Math.min(getSlotLimit(slot), stack.m_41741_());
        if (!existing.m_41619_()) {
            if (existing.m_41720_() != stack.m_41720_() || !java.util.Objects.equals(existing.m_41783_(), stack.m_41783_())) return stack;
            limit -= existing.m_41613_();
        }
        if (limit <= 0) return stack;
        int moved = Math.min(limit, stack.m_41613_());
        if (!simulate) {
            if (existing.m_41619_()) {
                ItemStack put = stack.m_41777_();
                put.m_41764_(moved);
                // Forge stores the caller's stack itself when all of it fits; this stub stores a
                // copy.
                stacks.set(slot, put);
            } else {
                existing.m_41764_(existing.m_41613_() + moved);
            }
            onContentsChanged(slot);
        }
        if (moved == stack.m_41613_()) return ItemStack.f_41583_;
        ItemStack rest = stack.m_41777_();
        rest.m_41764_(stack.m_41613_() - moved);
        return rest;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        if (amount == 0 || existing.m_41619_()) return ItemStack.f_41583_;
        // Forge caps this at the item's max stack size and returns the slot's own stack when
        // emptying it; this stub does neither.
        int taken = Math.min(amount, existing.m_41613_());
        ItemStack out = existing.m_41777_();
        out.m_41764_(taken);
        if (!simulate) {
            if (taken == existing.m_41613_()) stacks.set(slot, ItemStack.f_41583_);
            else existing.m_41764_(existing.m_41613_() - taken);
            onContentsChanged(slot);
        }
        return out;
    }

    @Override public int getSlotLimit(int slot) { return 64; }

    @Override public boolean isItemValid(int slot, ItemStack stack) { return true; }

    public CompoundTag serializeNBT() {
        ListTag items = new ListTag();
        for (int i = 0; i < stacks.size(); i++) {
            if (stacks.get(i).m_41619_()) continue;
            CompoundTag item = new CompoundTag();
            item.m_128405_("Slot", i);
            items.add(stacks.get(i).m_41739_(item));
        }
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Items", items);
        tag.m_128405_("Size", stacks.size());
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        stacks = NonNullList.m_122780_(tag.m_128441_("Size") ? tag.m_128451_("Size") : stacks.size(), ItemStack.f_41583_);
        ListTag items = tag.m_128437_("Items", 10);
        // Forge skips slot numbers outside the size and then calls onLoad; this stub does neither.
        for (int i = 0; i < items.size(); i++) stacks.set(items.m_128728_(i).m_128451_("Slot"), ItemStack.m_41712_(items.m_128728_(i)));
    }

    protected void onContentsChanged(int slot) {}
}
