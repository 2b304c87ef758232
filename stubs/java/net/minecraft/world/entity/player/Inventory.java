// Stand-in for Minecraft 1.18.2 (host): a player's 36 slots, armour, off hand and selected slot.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_, f_35975_, f_35976_;
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
        f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
        f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
        f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    }

    /** An inventory over the same slots as another. */
    public Inventory(Player player, Inventory slots) {
        this.f_35978_ = player;
        f_35974_ = slots.f_35974_;
        f_35975_ = slots.f_35975_;
        f_35976_ = slots.f_35976_;
    }

    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }

    /** Puts the stack in the first empty slot; false when there is none. */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < f_35974_.size(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack);
                return true;
            }
        }
        return false;
    }

    /** Empties the slot holding this very stack. */
    public void m_36057_(ItemStack stack) {
        for (int i = 0; i < f_35974_.size(); i++) if (f_35974_.get(i) == stack) f_35974_.set(i, ItemStack.f_41583_);
        if (f_35976_.get(0) == stack) f_35976_.set(0, ItemStack.f_41583_);
    }

    @Override public int m_6643_() { return f_35974_.size(); }

    @Override public ItemStack m_8020_(int slot) { return f_35974_.get(slot); }

    @Override public void m_6836_(int slot, ItemStack stack) { f_35974_.set(slot, stack); }
}
