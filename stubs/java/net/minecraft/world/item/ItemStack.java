// Stand-in for Minecraft 1.18.2 (host): an item with a count, damage and data tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }

    public boolean m_41619_() { return item == null || item == Items.AIR || count <= 0; }

    public int m_41613_() { return m_41619_() ? 0 : count; }

    public void m_41764_(int count) { this.count = count; }

    public void m_41774_(int amount) { count -= amount; }

    public int m_41741_() { return m_41720_().getItemStackLimit(this); }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public void m_41751_(CompoundTag tag) { this.tag = tag; }

    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }

    public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }

    public int m_41776_() { return m_41720_().m_41462_(); }

    public Component m_41611_() {
        // The stored name is shown as literal text here, while Minecraft parses it as a JSON text
        // component.
        if (tag != null && tag.m_128469_("display").m_128441_("Name")) return new TextComponent(tag.m_128469_("display").m_128461_("Name"));
        return new TranslatableComponent(m_41720_().m_5524_());
    }

    /**
     * A copy of an empty stack is a new stack here, while Minecraft returns its shared empty
     * stack.
     */
    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", String.valueOf(m_41720_().getRegistryName()));
        // Count is written as an int here, where Minecraft writes a byte.
        out.m_128405_("Count", count);
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    public static ItemStack m_41712_(CompoundTag saved) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(saved.m_128461_("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, saved.m_128451_("Count"));
        if (saved.m_128441_("tag")) stack.tag = saved.m_128469_("tag");
        return stack;
    }

    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
