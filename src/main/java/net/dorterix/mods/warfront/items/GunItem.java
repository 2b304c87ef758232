/*
 * Ties a gun item to per-stack NBT counters and to one GeckoLib animation controller. Cooldown,
 * Ammo and MaxAmmo are integers in the stack's tag. m_6883_ creates them when the stack has no tag
 * and lowers Cooldown by one per call while level.m_5776_() is false, and the tooltip reads Ammo
 * and MaxAmmo back. shoot fires only when Cooldown is 0: it runs the wf:player/shoot/<id> command
 * function for the player, sets the currentAnim field to "shoot" and sets Cooldown to 2, while
 * reload sets currentAnim to "reload". predicate feeds currentAnim to the controller named
 * controllerName, and onAnimationSync restarts that controller with it when it has stopped.
 */
package net.dorterix.mods.warfront.items;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.commands.CommandFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.IItemRenderProperties;
import net.dorterix.mods.warfront.WarfrontMod;
import net.dorterix.mods.warfront.items.renderer.AK47ItemRenderer;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.network.GeckoLibNetwork;
import software.bernie.geckolib3.network.ISyncable;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class GunItem extends WFItem implements IAnimatable, ISyncable {
    /**
     * Holds this item's animation state; getFactory returns it, and shoot, reload and
     * onAnimationSync look up their controller through it.
     */
    public AnimationFactory factory = new AnimationFactory(this);
    /**
     * registerControllers adds the controller under this name, so the lookups in shoot, reload and
     * onAnimationSync must use the same name.
     */
    public String controllerName = "controller";

    /**
     * The only sync state onAnimationSync reacts to; any other value is ignored.
     */
    public static final int ANIM_OPEN = 0;
    
    /**
     * Suffix of the shoot function path and part of the error message when a shot fails.
     */
    String id = "";
    /**
     * Written as MaxAmmo into a new tag, and shown by the tooltip when the stack has no tag.
     */
    int maxAmmo = 1;

    public GunItem(String id, int maxAmmo) {
        // Every gun stacks to 1 and sits in the weapons tab; Properties() builds a fresh
        // WFProperties, so WFItem's back-reference points at this item.
        super(Properties().stacksTo(1).tab(WarfrontMod.TAB_WEAPONS));

        // Registering lets GeckoLib route animation sync messages for this item to
        // onAnimationSync.
        GeckoLibNetwork.registerSyncable(this);

        this.id = id;
        this.maxAmmo = maxAmmo;
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {        
        // Returning true tells Forge the swing has been handled, so the default swing processing
        // is skipped.
        return true;
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        // Only a stack with no tag at all is given these keys; an existing tag is left as it is.
        if (stack.m_41783_() == null) {
            CompoundTag tag = new CompoundTag();

            tag.m_128405_("Cooldown", 0);
            tag.m_128405_("Ammo", 0);
            tag.m_128405_("MaxAmmo", this.maxAmmo);

            stack.m_41751_(tag);
        }

        // For example, after shoot sets Cooldown to 2, two calls bring it to 0 and the next shot
        // can fire.
        if (!level.m_5776_()) {
            if (stack.m_41783_() != null) {
                int cooldown = stack.m_41783_().m_128451_("Cooldown");

                // The check keeps Cooldown from going below 0, which shoot needs because it fires
                // only at exactly 0.
                if (cooldown >= 1) stack.m_41783_().m_128405_("Cooldown", cooldown - 1);
            }
        }
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BLOCK;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        MutableComponent prefix = new TextComponent("Ammo: ").m_130940_(ChatFormatting.GRAY);
        // Without a tag the tooltip falls back to 0 ammo and this item's maxAmmo, e.g. "Ammo:
        // 0/30" for the AK47.
        int ammo = stack.m_41783_() != null ? stack.m_41783_().m_128451_("Ammo") : 0;
        int max = stack.m_41783_() != null ? stack.m_41783_().m_128451_("MaxAmmo") : this.maxAmmo;
        MutableComponent count = new TextComponent(ammo + "/" + max);

        tooltip.add(prefix.m_7220_(count));
    }

    @Override
    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) {
        return false;
    }

    /**
     * Expects the stack to carry a tag; with none, reading Cooldown throws and the catch below
     * logs the error instead.
     */
    public void shoot(ServerPlayer p, ItemStack stack) {
        try {
            if (stack.m_41783_().m_128451_("Cooldown") == 0) {
                // Sends the player the text "randomRecoil;" as a SYSTEM chat message before the
                // shoot function runs.
                p.m_9146_(new TextComponent("randomRecoil;"), ChatType.SYSTEM, Util.f_137441_);

                // The function path is built from id. With id "ak47" this is wf:player/shoot/ak47.
                // If it is not found, function.get() throws, the error is logged and no cooldown is set.
                Optional<CommandFunction> function = WarfrontMod.getMinecraftServer().m_129890_().m_136118_(new ResourceLocation("wf", "player/shoot/" + this.id));
                WarfrontMod.getMinecraftServer().m_129890_().m_136112_(function.get(), p.m_20203_().m_81324_());

                AnimationController<?> controller = GeckoLibUtil.getControllerForID(this.factory, GeckoLibUtil.getIDFromStack(stack), this.controllerName);
                // markNeedsReload makes the controller restart the animation that predicate next
                // sets from currentAnim, so repeated shots replay "shoot" even though the name
                // does not change.
                this.currentAnim = "shoot";
                controller.markNeedsReload();

                // Reached only if the function ran without throwing, so a failed shot leaves
                // Cooldown at 0.
                stack.m_41783_().m_128405_("Cooldown", 2);
            }
        } catch (Throwable t) {
            // Any failure, including a missing tag or function, is logged with the id and
            // swallowed, so the caller never sees an exception.
            WarfrontMod.LOGGER.error("something went wrong while trying to shoot GunItem for " + this.id);

            t.printStackTrace();
        }
    }

    /**
     * One value on the item instance, so setting it for one stack changes the animation for every
     * stack of this gun.
     */
    String currentAnim = "";
    /**
     * Only switches the animation to "reload"; Ammo and Cooldown are not touched.
     */
    public void reload(ItemStack stack) {
        AnimationController<?> controller = GeckoLibUtil.getControllerForID(this.factory, GeckoLibUtil.getIDFromStack(stack), this.controllerName);
        this.currentAnim = "reload";
        controller.markNeedsReload();
    }

    @Override
    public void initializeClient(Consumer<IItemRenderProperties> consumer) {
        super.initializeClient(consumer);

        consumer.accept(new IItemRenderProperties() {
            // Every gun, not only the AK47, gets an AK47ItemRenderer; one renderer is built per
            // initializeClient call and then reused.
            private final BlockEntityWithoutLevelRenderer renderer = new AK47ItemRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getItemStackRenderer() {
                return renderer;
            }
        });
    }

    public <P extends Item & IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        // Always asks for currentAnim and keeps the controller playing, so what is shown follows
        // whichever of shoot or reload ran last.
        event.getController().setAnimation(new AnimationBuilder().addAnimation(this.currentAnim));

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Registers the controller with a transition length of 1 and with predicate as its source
        // of animations.
        data.addAnimationController(new AnimationController<>(this, this.controllerName, 1F, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public void onAnimationSync(int id, int state) {
        // Only a controller in the Stopped state is restarted, so a running animation is not cut
        // off; the false argument plays currentAnim once without looping.
        if (state == ANIM_OPEN) {
            final AnimationController<?> controller = GeckoLibUtil.getControllerForID(this.factory, id, controllerName);

            if (controller.getAnimationState() == AnimationState.Stopped) {
                controller.markNeedsReload();
                controller.setAnimation(new AnimationBuilder().addAnimation(this.currentAnim, false));
            }
        }
    }
}
