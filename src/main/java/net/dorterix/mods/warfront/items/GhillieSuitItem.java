/*
 * Declares armour pieces that use the leather material and sit in WarfrontMod.TAB_WEAPONS. On the
 * client side, initializeClient registers render properties that swap the armour model for a
 * ModelGhillieSuit. The three nested classes only fix the slot, so each piece shares this
 * rendering.
 */
package net.dorterix.mods.warfront.items;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.IItemRenderProperties;
import net.dorterix.mods.warfront.WarfrontMod;
import net.dorterix.mods.warfront.client.model.ModelGhillieSuit;

/**
 * Ghillie suit armour, drawn with the ghillie suit model layer.
 */
public class GhillieSuitItem extends ArmorItem {
    public GhillieSuitItem(EquipmentSlot slot) {
        // Material and tab are the same for every piece; only the slot passed in by the nested
        // classes varies.
        super(ArmorMaterials.LEATHER, slot, new Item.Properties().m_41491_(WarfrontMod.TAB_WEAPONS));
    }

    @Override
    public void initializeClient(Consumer<IItemRenderProperties> consumer) {
        consumer.accept(new IItemRenderProperties() {
            @Override
            public HumanoidModel<?> getArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> defaultModel) {
                // A new ModelGhillieSuit is built on each call from the part found under
                // LAYER_LOCATION. The entity, stack, slot and default model passed in are ignored,
                // so every piece draws with the same model.
                return new ModelGhillieSuit<>(Minecraft.m_91087_().m_167973_().m_171103_(ModelGhillieSuit.LAYER_LOCATION));
            }
        });
    }

    public static class Helmet extends GhillieSuitItem {
        public Helmet() {
            super(EquipmentSlot.HEAD);
        }
    }

    public static class Chestplate extends GhillieSuitItem {
        public Chestplate() {
            super(EquipmentSlot.CHEST);
        }
    }

    public static class Leggings extends GhillieSuitItem {
        public Leggings() {
            super(EquipmentSlot.LEGS);
        }
    }
}
