// Stand-in for Minecraft 1.18.2 (host): a kind of item, with its stack size, durability and tab.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.IItemRenderProperties;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements ItemLike {
    private final int maxStackSize;
    private final int maxDamage;
    private final CreativeModeTab category;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.category = properties.category;
    }

    @Override public Item m_5456_() { return this; }

    public String m_5524_() { return "item." + getRegistryName().m_135827_() + "." + getRegistryName().m_135815_(); }

    public int getItemStackLimit(ItemStack stack) { return maxStackSize; }

    public int m_41462_() { return maxDamage; }

    public boolean isDamageable(ItemStack stack) { return maxDamage > 0; }

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19100_(player.m_21120_(hand));
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}

    public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }

    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) { return true; }

    public boolean m_8120_(ItemStack stack) { return getItemStackLimit(stack) == 1 && isDamageable(stack); }

    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) { return false; }

    public void initializeClient(Consumer<IItemRenderProperties> consumer) {}

    @Override public String toString() { return String.valueOf(getRegistryName()); }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        CreativeModeTab category;

        public Properties m_41487_(int size) {
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            maxStackSize = size;
            return this;
        }

        public Properties m_41499_(int damage) { return maxDamage == 0 ? m_41503_(damage) : this; }

        public Properties m_41503_(int damage) {
            maxDamage = damage;
            maxStackSize = 1;
            return this;
        }

        public Properties m_41491_(CreativeModeTab tab) {
            category = tab;
            return this;
        }

        /**
         * Crafting remainder, rarity and fire resistance are ignored in this stub, while Minecraft
         * stores each of them on the item.
         */
        public Properties m_41495_(Item item) { return this; }

        public Properties m_41497_(Rarity rarity) { return this; }

        public Properties m_41486_() { return this; }

        /**
         * Food properties are dropped here, unlike Minecraft, which keeps them so the item can be
         * eaten.
         */
        public Properties m_41489_(FoodProperties food) { return this; }

        /**
         * This returns the builder unchanged here, while Forge marks the item as not repairable.
         */
        public Properties setNoRepair() { return this; }
    }
}
