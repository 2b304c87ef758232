/*
 * Base item that reads its behaviour from a WFProperties builder and acts on it when the item is
 * used, ticked or shown in a tooltip. The constructor keeps the builder in prop and points
 * prop.stack back at the item, so each WFItem needs its own builder from Properties(). m_7203_
 * applies blood fill, wound removal and healing in that order, and each of them consumes one item
 * when it has an effect. m_6883_ sets up battery keys in the stack tag once and passes maxCapacity
 * minus capacity to m_41721_, while m_7373_ lists capacity, radioactivity and radioactive effects.
 * Material and getType classify a stack by words found in the lower-cased text of m_41611_().
 */
package net.dorterix.mods.warfront.items;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.AirItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.dorterix.mods.warfront.Utils;
import net.dorterix.mods.warfront.WarfrontMod;
import net.dorterix.mods.warfront.registry.KeyRegistry;

public class WFItem extends Item {

    /**
     * Builder given to the constructor, kept so later calls can read the heal, blood, bandage,
     * sound, give, battery and radiation settings.
     */
    public WFProperties prop;

    public WFItem(WFProperties properties) {
        super(properties);
        this.prop = properties;
        // Back-reference from the builder to the item; one WFProperties shared by two items would
        // point only at the last one built.
        this.prop.stack = this;
    }

    /**
     * Materials matched by name against item text; declaration order decides which one wins when
     * several names appear.
     */
    public enum Material {
        COPPER,
        ALUMINIUM,
        STEEL,
        IRON,
        GOLD,
        URANIUM,
        PLUTONIUM,
        TUNGSTEN,
        TITANIUM,
        SCHRABIDIUM,
        LEAD,
        POLYMER,
        ADVANCED_ALLOY,
        BRONZE,
        LITHIUM,
        TIN,
        UNKNOWN,
        COAL,
        DIAMOND,
        LAPIS,
        NEPTUNIUM,
        QUARTZ,
        COBALT,
        SULFUR;

        /**
         * Set only by randomize; because enum constants are shared, randomize on UNKNOWN
         * overwrites this value for every use of UNKNOWN.
         */
        int id = 0;
        
        /**
         * Returns 0 for wire, 1 for circuit, 2 for ingot and 3 for plate, tested in that order,
         * and -1 for null or no match; e.g. "[Copper Wire Plate]" becomes "copper wire plate" and
         * returns 0.
         */
        public static int getType(ItemStack stack) {
            if (stack != null) {
                // Removing the brackets and lower-casing the text makes matching ignore case and
                // any [] wrapping.
                String name = stack.m_41611_().getString().toLowerCase().replaceAll("\\[", "").replaceAll("]", "").trim();
                
                // Logs the cleaned name only while KEY_DEBUG.m_90857_() is true.
                if (KeyRegistry.KEY_DEBUG.m_90857_()) WarfrontMod.LOGGER.info("[DEBUG] WFItem (getType): name: " + name);
                
                if (name.contains("wire"))              return 0;
                if (name.contains("circuit"))           return 1;
                if (name.contains("ingot"))             return 2;
                if (name.contains("plate"))             return 3;
            }
            
            return -1;
        }

        public Material randomize() {
            // Stores a value from Utils.rand(0, 99999999) and returns the same shared constant.
            this.id = Utils.rand(0, 99999999);
            return this;
        }

        /**
         * The stack must not be null. Constants are scanned in declaration order and the first
         * whose lower-cased name occurs in the text wins; e.g. "[Copper Ingot]" gives COPPER,
         * while ADVANCED_ALLOY compares as "advanced_alloy", so text with a space does not match
         * it.
         */
        public static Material getMaterial(ItemStack stack) {
            String name = stack.m_41611_().getString().toLowerCase().replaceAll("\\[", "").replaceAll("]", "").trim();

            for (Material mat : values()) {
                String matName = (mat + "").toLowerCase().replaceAll("\\[", "").replaceAll("]", "").trim();

                if (name.contains(matName))
                    return mat;
            }

            if (name.contains("iron"))            return Material.IRON;
            if (name.contains("copper"))          return Material.COPPER;
            if (name.contains("gold"))            return Material.GOLD;

            // With no match the result is UNKNOWN carrying a fresh random id.
            return Material.UNKNOWN.randomize();
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack item = player.m_21120_(hand);
        InteractionResultHolder<ItemStack> result = InteractionResultHolder.m_19100_(item);
        int blood = 0;

        // filling player's blood in ml
        if (this.prop.giveBlood >= 1) {
            // Blood is added only while below Utils.MAX_BLOOD and the sum is not capped here; e.g.
            // blood 4800 with giveBlood 500 passes 5300 to setBlood whenever 4800 is below
            // MAX_BLOOD.
            blood = Utils.getBlood(player);

            if (blood < Utils.MAX_BLOOD) {
                Utils.setBlood(player, blood + this.prop.giveBlood);

                // A single remaining item is removed from the inventory through m_36057_; a larger
                // stack shrinks by one through m_41764_.
                if (item.m_41613_() == 1) player.m_150109_().m_36057_(item);
                else item.m_41764_(item.m_41613_() - 1);

                result = InteractionResultHolder.m_19090_(item);
            }
        }

        // removing player's wounds 
        if (this.prop.bandage >= 1) {
            // Removes one wound per use however large bandage is; bandage only has to be at least
            // 1.
            final int wounds = Utils.getBloodLose(player);

            if (wounds >= 1) {
                Utils.setBloodLose(player, wounds - 1);

                if (item.m_41613_() == 1) player.m_150109_().m_36057_(item);
                else item.m_41764_(item.m_41613_() - 1);

                result = InteractionResultHolder.m_19090_(item);
            }
        }

        // healing player
        if (this.prop.heal >= 1) {
            double heal = this.prop.heal;

            // Clamps heal so m_21223_() + heal does not pass m_21233_(); e.g. 18 and 20 with heal
            // 5 gives 2, and when the two are equal heal becomes 0, so the 0.5 check skips the
            // rest.
            if (player.m_21223_() + heal >= player.m_21233_()) heal = player.m_21233_() - player.m_21223_();

            // The sound and the give item are handled only inside this healing branch, so blood or
            // bandage items never trigger them.
            if (heal >= 0.5) {
                player.m_21153_(((float) (player.m_21223_() + heal)));

                if (item.m_41613_() == 1) player.m_150109_().m_36057_(item);
                else item.m_41764_(item.m_41613_() - 1);

                if (this.prop.getSoundOnUse() != null) player.m_5496_(this.prop.getSoundOnUse(), 1F, 1F);
                // Adds a new one-item stack of prop.give through m_36054_.
                if (this.prop.give != null) player.m_150109_().m_36054_(new ItemStack(this.prop.give));

                result = InteractionResultHolder.m_19090_(item);
            }
        }

        return result;
    }

    /**
     * False for null and for stacks whose item is an AirItem.
     */
    public static boolean isValid(ItemStack stack) {
        return (stack != null && !(stack.m_41720_() instanceof AirItem));
    }

    /**
     * Each setter returns this so calls chain. The named setters call super.m_* directly rather
     * than this.m_*, which keeps the overrides below from calling each other in a loop.
     */
    public static class WFProperties extends Properties {
        public WFItem stack;
        public Material material;
        /**
         * Written to the stack tag as maxCapacity by m_6883_, and used as the tooltip maximum for
         * battery stacks with no stored value.
         */
        int maxBatteryCapacity = 0;
        SoundEvent sound;
        /**
         * Item handed out after a successful heal.
         */
        WFItem give;
        boolean isStamp = false;
        /**
         * getRadioactiveEffects returns this list itself, so callers change the list held here.
         */
        private List<RadioactiveEffect> radioactiveEffects = new ArrayList<>();
        double heal = 0D;
        int giveBlood = 0;
        int bandage = 0;
        int f_41479_;
        @Nullable
        Item f_41480_;
        @Nullable
        CreativeModeTab f_41481_;
        Rarity f_41482_ = Rarity.COMMON;
        @Nullable
        FoodProperties f_41483_;
        boolean f_41484_;

        /**
         * Starts true, so items are not enchantable unless enchantable() is called; m_8120_ reads
         * it.
         */
        public boolean nonEnchantable = true;

        private boolean canRepair = true;
        /**
         * Rate for one item; the tooltip multiplies it by the stack count.
         */
        double rad = 0D;

        public SoundEvent getSoundOnUse() {
            return this.sound;
        }

        public WFProperties setMaterial(Material mat) {
            this.material = mat;
            return this;
        }

        public WFProperties setBatteryMaxCapacity(int capacity) {
            this.maxBatteryCapacity = capacity;
            // The capacity is also passed to super.m_41503_, after which super.m_41499_ receives
            // 0.
            super.m_41503_(capacity);
            super.m_41499_(0);

            return this;
        }

        public WFProperties soundOnUse(SoundEvent soundEvent) {
            this.sound = soundEvent;
            return this;
        }

        public WFProperties giveOnUse(Item toGive) {
            // The cast requires toGive to be a WFItem; any other Item throws ClassCastException
            // here.
            this.give = (WFItem) toGive;
            return this;
        }

        public WFProperties setStamp(int durability) {
            this.isStamp = true;
            // durability is this class's own method, which forwards the value to super.m_41503_.
            this.durability(durability);
            return this;
        }

        public boolean isStamp() {
            return this.isStamp;
        }

        public WFProperties addRadioactiveEffect(RadioactiveEffect effect) {
            this.radioactiveEffects.add(effect);
            return this;
        }

        public double getRadioactivity() {
            return this.rad;
        }

        public List<RadioactiveEffect> getRadioactiveEffects() {
            return this.radioactiveEffects;
        }

        public WFProperties setHealthHeal(double amount) {
            this.heal = amount;
            return this;
        }

        public WFProperties setHealWound(int amount) {
            this.bandage = amount;
            return this;
        }

        public WFProperties setBloodFill(int mill) {
            this.giveBlood = mill;
            return this;
        }

        public WFProperties food(FoodProperties properties) {
            super.m_41489_(properties);
            this.f_41483_ = properties;
            return this;
        }

        /**
         * Sets the value the field already starts with.
         */
        @Deprecated
        public WFProperties nonEnchantable() {
            this.nonEnchantable = true;
            return this;
        }

        public WFProperties enchantable() {
            this.nonEnchantable = false;
            return this;
        }

        public WFProperties stacksTo(int count) {
            super.m_41487_(count);
            return this;
        }
        public WFProperties defaultDurability(int durability) {
            // Unlike the other setters, this returns the base setter's result cast to
            // WFProperties.
            return (WFProperties) super.m_41499_(durability);
        }
        public WFProperties durability(int durability) {
            super.m_41503_(durability);
            return this;
        }
        public WFProperties craftRemainder(Item item) {
            super.m_41495_(item);
            this.f_41480_ = item;
            return this;
        }
        public WFProperties tab(CreativeModeTab tab) {
            super.m_41491_(tab);
            this.f_41481_ = tab;
            return this;
        }
        public WFProperties setRadioactivity(double radioactivity) {
            this.rad = radioactivity;
            return this;
        }
        public WFProperties rarity(Rarity rarity) {
            super.m_41497_(rarity);
            this.f_41482_ = rarity;
            return this;
        }
        public WFProperties fireResistant() {
            super.m_41486_();
            this.f_41484_ = true;
            return this;
        }
        @Override
        public WFProperties setNoRepair() {
            super.setNoRepair();
            this.canRepair = false;
            return this;
        }

        /**
         * These overrides make plain Item.Properties calls on a WFProperties also update the
         * fields held here.
         */
        @Override
        public Item.Properties m_41486_() {
            return this.fireResistant();
        }
        @Override
        public Item.Properties m_41497_(Rarity rarity) {
            return this.rarity(rarity);
        }
        @Override
        public Item.Properties m_41491_(CreativeModeTab tab) {
            return this.tab(tab);
        }
        @Override
        public Item.Properties m_41495_(Item item) {
            return this.craftRemainder(item);
        }
        @Override
        public Item.Properties m_41503_(int durability) {
            return this.durability(durability);
        }
        @Override
        public Item.Properties m_41499_(int durability) {
            return this.defaultDurability(durability);
        }
        @Override
        public Item.Properties m_41487_(int count) {
            return this.stacksTo(count);
        }
        @Override
        public Item.Properties m_41489_(FoodProperties properties) {
            return this.food(properties);
        }

        public static enum RadioactiveEffect {
            BLINDING,
            FLAMMABLE
        }
    }

    /**
     * Each call gives a new builder, as the constructor's back-reference to the item requires.
     */
    public static WFProperties Properties() {
        return new WFProperties();
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        try {
            if (!stack.m_41783_().m_128471_("init")) {
                if (stack.m_41611_().getString().toLowerCase().contains("battery")) {
                    if (!stack.m_41783_().m_128441_("capacity")) stack.m_41783_().m_128405_("capacity", 0);
                    stack.m_41783_().m_128405_("maxCapacity", this.prop.maxBatteryCapacity);
                }
                stack.m_41783_().m_128379_("init", true);
            }

            if (stack.m_41611_().getString().toLowerCase().contains("battery")) {
                // Passes the uncharged part to m_41721_; e.g. maxCapacity 1000 with capacity 250
                // passes 750, and a full battery passes 0.
                stack.m_41721_(stack.m_41783_().m_128451_("maxCapacity") - stack.m_41783_().m_128451_("capacity"));
            }
        } catch (Throwable t) {
        }
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        return (getItemStackLimit(stack) == 1 && isDamageable(stack) && !this.prop.nonEnchantable);
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        int count = stack.m_41613_();
        // Radiation for the whole stack; e.g. rad 0.5 on 4 items gives 2.0, shown as "0.5 RAD/s"
        // followed by "Stack: 2.0 RAD/s".
        double stackRad = this.prop.rad * count;
        int cap = 0;
        int maxCap = 0;

        // Without a tag these reads throw, and the empty catch leaves cap and maxCap at 0.
        try {
            cap = stack.m_41783_().m_128451_("capacity");
            maxCap = stack.m_41783_().m_128451_("maxCapacity");
        } catch (Throwable t) {
        }

        // Battery stacks with no stored maximum show the builder's capacity with 0 charge, e.g.
        // maxBatteryCapacity 1000 shows "Capacity: 0/1000".
        if (maxCap == 0 && stack.m_41611_().getString().toLowerCase().contains("battery")) {
            maxCap = this.prop.maxBatteryCapacity;
            cap = 0;
        }

        // Items whose maxCap stays 0 get no capacity line.
        if (maxCap >= 1) tooltip.add(new TextComponent("Capacity: ").m_130940_(ChatFormatting.GRAY).m_7220_(new TextComponent(cap + "/" + maxCap).m_130940_(ChatFormatting.YELLOW)));

        if (stackRad != 0) {
            tooltip.add(new TextComponent("[Radioactive]").m_130940_(ChatFormatting.DARK_AQUA));
            tooltip.add(new TextComponent(this.prop.rad + " RAD/s").m_130940_(ChatFormatting.YELLOW));

            // The stack total appears only when the count is above 1.
            if (count > 1) tooltip.add(new TextComponent("Stack: " + stackRad + " RAD/s").m_130940_(ChatFormatting.GOLD));
        }

        // Effect lines are shown even when rad is 0, because they are checked apart from stackRad.
        if (this.prop.radioactiveEffects.contains(WFProperties.RadioactiveEffect.BLINDING))
            tooltip.add(new TextComponent("[Blinding]").m_130940_(ChatFormatting.RED));

        if (this.prop.radioactiveEffects.contains(WFProperties.RadioactiveEffect.FLAMMABLE))
            tooltip.add(new TextComponent("[Flammable / Hot]").m_130940_(ChatFormatting.GOLD));
    }
}
