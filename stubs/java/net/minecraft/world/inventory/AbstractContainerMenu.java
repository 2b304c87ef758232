// Stand-in for Minecraft 1.18.2 (host): a container window's slots and data slots. On the server,
// changed data slots go to the client's menu of the same window when the server ticks.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    public final int f_38840_;
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final List<DataSlot> dataSlots = new ArrayList<>();
    /** Where changed data slots are sent (index, value); set when the window opens. */
    public BiConsumer<Integer, Integer> synchronizer;

    protected AbstractContainerMenu(MenuType<?> menuType, int id) {
        this.menuType = menuType;
        this.f_38840_ = id;
    }

    public MenuType<?> m_6772_() { return menuType; }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    protected DataSlot m_38895_(DataSlot slot) {
        dataSlots.add(slot);
        return slot;
    }

    public Slot m_38853_(int index) { return f_38839_.get(index); }

    public abstract boolean m_6875_(Player player);

    public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }

    public void m_38946_() {
        for (int i = 0; i < dataSlots.size(); i++)
            if (dataSlots.get(i).m_39409_() && synchronizer != null) synchronizer.accept(i, dataSlots.get(i).m_6501_());
    }

    public void m_7511_(int index, int value) { dataSlots.get(index).m_6422_(value); }

    /** Moves as much of the stack as fits into slots start..end-1; true when any moved. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack there = slot.m_7993_();
                if (pass == 0 && !there.m_41619_() && there.m_41720_() == stack.m_41720_() && java.util.Objects.equals(there.m_41783_(), stack.m_41783_())) {
                    int n = Math.min(stack.m_41613_(), Math.min(slot.m_6641_(), stack.m_41741_()) - there.m_41613_());
                    if (n > 0) {
                        there.m_41764_(there.m_41613_() + n);
                        stack.m_41774_(n);
                        slot.m_6654_();
                        moved = true;
                    }
                } else if (pass == 1 && there.m_41619_() && slot.m_5857_(stack)) {
                    int n = Math.min(stack.m_41613_(), Math.min(slot.m_6641_(), stack.m_41741_()));
                    ItemStack put = stack.m_41777_();
                    put.m_41764_(n);
                    slot.m_5852_(put);
                    stack.m_41774_(n);
                    moved = true;
                }
            }
        }
        return moved;
    }
}
