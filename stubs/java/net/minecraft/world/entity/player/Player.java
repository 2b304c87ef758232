// Stand-in for Minecraft 1.18.2 (host): a player, with an inventory, an open container window and
// the world's scoreboard.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Scoreboard;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory;
    public AbstractContainerMenu f_36096_;
    private HumanoidArm mainArm = HumanoidArm.RIGHT;

    protected Player(Level level, String name) { this(level, name, null); }

    /** A player whose inventory shows the same slots as another's (the client's copy of a player). */
    protected Player(Level level, String name, Inventory sameSlotsAs) {
        super(null, level);
        this.name = name;
        this.inventory = sameSlotsAs == null ? new Inventory(this) : new Inventory(this, sameSlotsAs);
    }

    public Inventory m_150109_() { return inventory; }

    public Scoreboard m_36329_() { return f_19853_.m_6188_(); }

    @Override public Component m_7755_() { return new TextComponent(name); }

    @Override public String m_6302_() { return name; }

    @Override public HumanoidArm m_5737_() { return mainArm; }

    /**
     * Goes to m_6352_ as chat and ignores the action-bar flag, whereas Minecraft's base Player
     * does nothing here.
     */
    public void m_5661_(Component message, boolean actionBar) { m_6352_(message, m_142081_()); }

    public void m_6915_() { f_36096_ = null; }

    @Override
    public Iterable<ItemStack> m_6168_() { return inventory.f_35975_; }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.ordinal() - 2);
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.ordinal() - 2, stack);
        }
    }

    /** Ticks each stack of the inventory through its item. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        // Only the main part's selected slot counts as selected; Minecraft passes selected == i
        // for armour and off-hand slots too.
        for (List<ItemStack> part : List.of(inventory.f_35974_, inventory.f_35975_, inventory.f_35976_))
            for (int i = 0; i < part.size(); i++)
                if (!part.get(i).m_41619_()) part.get(i).m_41720_().m_6883_(part.get(i), f_19853_, this, i, part == inventory.f_35974_ && i == inventory.f_35977_);
    }
}
