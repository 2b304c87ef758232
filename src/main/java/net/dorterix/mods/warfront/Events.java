/*
 * Connects the mod to Forge events on both sides, using chat text and scoreboard scores as the
 * channels between them. The server handlers send "setData;" system messages when a player mounts
 * or dismounts. They also reformat chat, fire held guns, total inventory radioactivity, apply
 * scoreboard-requested damage and step scoreboard-requested rotations. The client handlers in
 * Client parse those messages into Utils.getPlayerData() and into screens, post shaders, sounds
 * and reloads. renderVehicleHud and onHandRender then read that player data.
 * WarfrontMod.cameraManager supplies the camera and look offsets that Client adds to each frame.
 */
package net.dorterix.mods.warfront;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.ScreenOpenEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;
import net.dorterix.mods.warfront.audio.AudioSource;
import net.dorterix.mods.warfront.block.renderer.DoorEntityRenderer;
import net.dorterix.mods.warfront.client.WFOreGeneration;
import net.dorterix.mods.warfront.client.gui.CreateCountryScreen;
import net.dorterix.mods.warfront.client.particles.BulletSmokeParticle;
import net.dorterix.mods.warfront.client.particles.DustParticle;
import net.dorterix.mods.warfront.client.particles.MuzzleFlashParticle;
import net.dorterix.mods.warfront.client.particles.RocketTrailParticle;
import net.dorterix.mods.warfront.client.particles.SmokeParticle;
import net.dorterix.mods.warfront.client.particles.SmokePuffParticle;
import net.dorterix.mods.warfront.client.particles.SparkParticle;
import net.dorterix.mods.warfront.items.GunItem;
import net.dorterix.mods.warfront.items.WFItem;
import net.dorterix.mods.warfront.registry.BlockEntityRegistry;
import net.dorterix.mods.warfront.registry.KeyRegistry;
import net.dorterix.mods.warfront.registry.ParticleRegistry;
import net.dorterix.mods.warfront.registry.SoundRegistry;
import net.dorterix.mods.warfront.registry.VehicleRegistry;
import net.dorterix.mods.warfront.util.MutableVector2f;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, modid = "wf")
public class Events {

    /**
     * Holds the client camera and chat handlers. The two static vectors are shared scratch
     * buffers, while the last* angles belong to each instance and carry the smoothed camera offset
     * from one frame to the next.
     */
    public static class Client {
        /**
         * Filled by cameraManager.getCameraRotations on every camera setup, then zeroed once its
         * three components have been read.
         */
        private static final Vector3f mutableCameraRotations = new Vector3f();
        /**
         * Scratch buffer that cameraManager.getLookRotationDelta fills at the start of every
         * render tick.
         */
        private static final MutableVector2f LOOK_DELTA = new MutableVector2f();
        Minecraft minecraft = Minecraft.m_91087_();

        /**
         * The previous frame's result is fed back into the next frame's blend, so these three
         * fields must survive between calls.
         */
        private float lastPitch;
        private float lastYaw;
        private float lastRoll;

        @SubscribeEvent
        public void handleCameraSetup(EntityViewRenderEvent.CameraSetup event) {

            // The partial tick is passed down so the camera manager can place its rotation between
            // two game ticks.
            WarfrontMod.cameraManager.getCameraRotations((float) event.getPartialTicks(), mutableCameraRotations);

            // This factor is passed with the stored angle and the fresh rotation to Mth.m_14179_,
            // and the result becomes the new stored angle for the next frame.
            float interp = 0.1f;
            lastPitch = Mth.m_14179_(interp, lastPitch, mutableCameraRotations.m_122239_());
            lastYaw = Mth.m_14179_(interp, lastYaw, mutableCameraRotations.m_122260_());
            lastRoll = Mth.m_14179_(interp, lastRoll, mutableCameraRotations.m_122269_());
            // Zeroing the shared vector means that anything left in it on the next frame came from
            // that frame's getCameraRotations call.
            mutableCameraRotations.m_122245_(0, 0, 0);
            // The smoothed offsets are added to the angles the event already carries, so vanilla
            // camera motion stays underneath the mod's shake.
            event.setPitch(event.getPitch() + lastPitch);
            event.setYaw(event.getYaw() + lastYaw);
            event.setRoll(event.getRoll() + lastRoll);
        }

        @SubscribeEvent
        public void handleRenderTick(TickEvent.RenderTickEvent event) {
            // Only START does any work. The END and default branches are empty.
            switch (event.phase) {
                case START -> {
                    if (minecraft.f_91074_ != null) {
                        WarfrontMod.cameraManager.getLookRotationDelta(LOOK_DELTA);
                        // The look delta is applied at the start of the render tick, before the
                        // frame uses the player's rotation. Note that it is passed Y first and X
                        // second.
                        minecraft.f_91074_.m_19884_(LOOK_DELTA.getY(), LOOK_DELTA.getX());
                    }
                }
                case END -> {
                }
                default -> {
                }
            }
        }

        @SubscribeEvent
        public void onClientTick(TickEvent.ClientTickEvent e) {
            if (e.phase == TickEvent.Phase.START) {
                // The camera manager advances once per client tick. Checking the phase stops it
                // from advancing twice, which would happen because the event also fires at END.
                WarfrontMod.cameraManager.tick();
            }
        }

        @SubscribeEvent
        public void renderFirstPerson(RenderHandEvent e) {
        }

        @SubscribeEvent
        public void onMessageReceive(ClientChatReceivedEvent e) {
            // Every prefix below is tested by its own if, so one message could trigger several
            // actions. Each matched command cancels the event so its text never shows in chat. For
            // example, "setScreen;CreateCountryScreen;Red,Blue" gives the team list [Red, Blue];
            // only the whole tail is trimmed, so "Red, Blue" would give " Blue".
            if (e.getMessage().getString().startsWith("setScreen;CreateCountryScreen")) {
                List<String> teams = Arrays.asList(e.getMessage().getString().replace("setScreen;CreateCountryScreen;", "").trim().split(","));
                Minecraft.m_91087_().m_91152_(new CreateCountryScreen(teams));
                e.setCanceled(true);
            }
            if (e.getMessage().getString().startsWith("hurt;")) {
                // "hurt;" loads the desaturate post shader. "reset;", "adrenaline;", "scope;" and
                // "nv;" below each make their own single call on the same f_91063_ renderer.
                minecraft.f_91063_.m_109128_(new ResourceLocation("minecraft", "shaders/post/desaturate.json"));
                e.setCanceled(true);
            }
            if (e.getMessage().getString().startsWith("reset;")) {
                minecraft.f_91063_.m_109086_();
                e.setCanceled(true);
            }
            if (e.getMessage().getString().startsWith("adrenaline;")) {
                minecraft.f_91063_.m_109128_(new ResourceLocation("wf", "shaders/post/adrenaline.json"));
                e.setCanceled(true);
            }
            if (e.getMessage().getString().startsWith("scope;")) {
                minecraft.f_91063_.m_109128_(new ResourceLocation("wf", "shaders/post/scope.json"));
                e.setCanceled(true);
            }
            if (e.getMessage().getString().startsWith("tmpReload;")) {
                // The main-hand item is cast to GunItem. If the player holds anything else, the
                // ClassCastException is caught and printed, and the message is still cancelled.
                try {
                    ((GunItem) minecraft.f_91074_.m_21120_(InteractionHand.MAIN_HAND).m_41720_()).reload(minecraft.f_91074_.m_21120_(InteractionHand.MAIN_HAND));
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                e.setCanceled(true);
            }
            if (e.getMessage().getString().startsWith("nv;")) {
                minecraft.f_91063_.m_109128_(new ResourceLocation("wf", "shaders/post/night_vision.json"));
                e.setCanceled(true);
            }
            if (e.getMessage().getString().startsWith("playSound;")) {
                WarfrontMod.LOGGER.warn("NEW SOUND");
                // The expected form is "playSound;<SoundRegistry
                // field>,<soundId>,<volume>,<pitch>". For example, "playSound;SHOT,3,0.8,1.2"
                // gives id "SHOT", soundId 3, volume 0.8 and pitch 1.2. These values are parsed
                // outside the try, so a bad number throws out of the handler.
                String[] options = e.getMessage().getString().trim().split("playSound;")[1].trim().split(",");
                String id = options[0];
                int soundId = Integer.valueOf(options[1]);
                float volume = Float.valueOf(options[2]);
                float pitch = Float.valueOf(options[3]);
                try {
                    // The sound is found by reflection on a static SoundRegistry field with the
                    // given name, hence get(null). An unknown name raises NoSuchFieldException,
                    // which the catch below turns into an error log.
                    WarfrontMod.LOGGER.info("Playing " + ((RegistryObject<SoundEvent>) SoundRegistry.class.getField(id).get(null)).get().m_11660_().m_135815_());
                    AudioSource audio = new AudioSource(((RegistryObject<SoundEvent>) SoundRegistry.class.getField(id).get(null)).get(), SoundSource.MASTER, soundId);
                    WarfrontMod.LOGGER.info("Playing " + id);
                    audio.setVolume(volume);
                    audio.setPitch(pitch);
                    Minecraft.m_91087_().m_91106_().m_120367_(audio);
                } catch (Throwable t) {
                    WarfrontMod.LOGGER.error("Tried playing " + id + ", but this sound does not exist!");
                    t.printStackTrace();
                }
                e.setCanceled(true);
            }
            if (e.getMessage().getString().startsWith("playSound2;")) {
                // The expected form is "playSound2;x;y;z;namespace:path;volume;pitch", where the
                // pitch may end in "rnd". For example, "playSound2;10;64;-5;wf:shot;1;1.0rnd"
                // plays at (10, 64, -5). Its pitch is 1.0 plus Utils.rand(-25, 25) / 100, so a
                // roll of 10 gives 1.1.
                String[] args = e.getMessage().getString().split("playSound2;")[1].trim().split(";");
                double x = Double.valueOf(args[0]);
                double y = Double.valueOf(args[1]);
                double z = Double.valueOf(args[2]);
                ResourceLocation rl = new ResourceLocation(args[3]);
                float volume = Float.valueOf(args[4]);
                float pitch = Float.valueOf(args[5].replaceAll("rnd", ""));
                if (args[5].contains("rnd")) {
                    pitch = pitch + (Utils.rand(-25, 25) / 100F);
                }
                // The pitch is clamped to the range 0 to 2. For example, 1.9 plus a random 0.25
                // gives 2.15, which is stored as 2.
                if (pitch <= 0) {
                    pitch = 0;
                }
                if (pitch >= 2) {
                    pitch = 2;
                }
                Utils.playSound(Minecraft.m_91087_().f_91074_, x, y, z, rl, SoundSource.MASTER, volume, pitch, true);
                e.setCanceled(true);
            }
            // setData is honoured only for SYSTEM messages, which is the chat type onEnter uses,
            // so a player typing "setData;..." in normal chat cannot change it.
            if (e.getType() == ChatType.SYSTEM) {
                if (e.getMessage().getString().startsWith("setData;")) {
                    // For "setData;seat 2", data is "seat" and value is 2. A message without a
                    // space-separated value throws ArrayIndexOutOfBoundsException.
                    String data = e.getMessage().getString().split("setData;")[1].trim().split(" ")[0].trim();
                    int value = Integer.valueOf(e.getMessage().getString().split("setData;")[1].trim().split(" ")[1].trim());
                    if (data.equalsIgnoreCase("vehicle")) {
                        Utils.getPlayerData().setVehicle(value);
                    }
                    if (data.equalsIgnoreCase("vehicle_id")) {
                        Utils.getPlayerData().setVehicleId(value);
                    }
                    if (data.equalsIgnoreCase("seat")) {
                        Utils.getPlayerData().setSeat(value);
                    }
                    // This runs after setVehicle. When the vehicle number differs from
                    // lastVehicle, the inventory field f_35977_ is reset to 0. renderVehicleHud
                    // reads that field as the hotbar index, so each new vehicle starts on its
                    // first weapon.
                    if (data.equalsIgnoreCase("vehicle") && Utils.getPlayerData().lastVehicle != value) {
                        Minecraft.m_91087_().f_91074_.m_150109_().f_35977_ = 0;
                        Utils.getPlayerData().lastVehicle = value;
                    }
                    e.setCanceled(true);
                }
            }
            if (e.getMessage().getString().startsWith("randomRecoil;")) {
                // The recoil amount is 5 when m_6047_() is true and 8 otherwise.
                WarfrontMod.cameraManager.randomRecoil(minecraft.f_91074_.m_6047_() ? 5f : 8f, true);
                e.setCanceled(true);
            }


        }
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public void onScreenChange(ScreenOpenEvent e) {
        // Load Custom Screens
        if (e.getScreen() instanceof TitleScreen) {
            // The f_92112_ option is set to 5 each time the vanilla title screen would open, and
            // the mod's own TitleScreen is shown in its place.
            Minecraft.m_91087_().f_91066_.f_92112_ = 5;
            e.setScreen(new net.dorterix.mods.warfront.client.gui.TitleScreen());
        }
    }

    @SubscribeEvent
    public void onBiomeLoad(BiomeLoadingEvent e) {
        // All ore placement for a loading biome is handed to WFOreGeneration.
        WFOreGeneration.generateOres(e);
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent(priority = EventPriority.NORMAL)
    public void renderVehicleHud(RenderGameOverlayEvent.Pre event) {
        // Of the values onEnter sends, only 1 (a ju87_part mount) passes this test. A value of 0
        // (other vehicles) or -1 (after dismounting) leaves the normal HUD alone.
        if (Utils.getPlayerData().getVehicle() >= 1) {
            // The hotbar is drawn only once per frame, on the ALL element. The check further down
            // cancels every other element except CHAT, hiding the vanilla HUD while the player is
            // in the vehicle.
            if (event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
                int w = event.getWindow().m_85445_();
                int h = event.getWindow().m_85446_();
                // The bar is 182 pixels wide and centred, so it starts at posX - 91 and sits 37
                // pixels above the bottom of the screen.
                int posX = w / 2;
                RenderSystem.m_69465_();
                RenderSystem.m_69458_(false);
                RenderSystem.m_69478_();
                RenderSystem.m_157427_(GameRenderer::m_172817_);
                RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
                int offset = 0;
                boolean first = true;
                VehicleRegistry.Vehicle vehicle = VehicleRegistry.getVehicle(Utils.getPlayerData().getVehicle());
                // An empty array by default, so an unknown vehicle or seat draws no icons and the
                // label lookup falls back to "None".
                VehicleRegistry.Weapon[] weapons = {};
                if (vehicle != null) {
                    VehicleRegistry.Seat seat = vehicle.getSeat(VehicleRegistry.Seat.Type.get(Utils.getPlayerData().getSeat()));
                    if (seat != null) {
                        weapons = seat.weapons;
                        for (VehicleRegistry.Weapon weapon : weapons) {
                            RenderSystem.m_157456_(0, new ResourceLocation(weapon.loc));
                            // Icons step 24 pixels apart, with the first one nudged 3 pixels
                            // right. With w = 400, posX is 200, so the first icon is at x 112 and
                            // the second at 133, both at y h - 34, each 16 by 16.
                            Gui.m_93133_(event.getMatrixStack(), posX - 91 + offset + (first ? 3 : 0), h - 22 - 15 + 3, 0.0F, 0.0F, 16, 16, 16, 16);
                            offset += 24;
                            first = false;
                        }
                    }
                }
                RenderSystem.m_157456_(0, new ResourceLocation("wf:textures/gui/vehicle_hotbar.png"));

                // The bar is drawn from texture area (0, 0) at 182 by 22. The selection frame
                // comes from (0, 22) at 24 by 24 and moves 20 pixels per slot. For slot 2, its x
                // is posX - 91 + 40 - 1, which is posX - 52.
                Minecraft.m_91087_().f_91065_.m_93228_(event.getMatrixStack(), posX - 91, h - 22 - 15, 0, 0, 182, 22);
                Minecraft.m_91087_().f_91065_.m_93228_(event.getMatrixStack(), posX - 91 + (Minecraft.m_91087_().f_91074_.m_150109_().f_35977_ * 20) - 1, h - 22 - 15 - 1, 0, 22, 24, 24);

                String text = "None";
                int hotbar = Minecraft.m_91087_().f_91074_.m_150109_().f_35977_;
                try {
                    // If the hotbar index has no matching weapon, for example slot 5 with two
                    // weapons, the exception is swallowed and the label stays "None".
                    text = weapons[hotbar].display;
                } catch (Throwable t) {
                }
                // The label is drawn 10 pixels above the selection frame and moves 20 pixels per
                // slot, in step with the frame.
                Minecraft.m_91087_().f_91062_.m_92750_(event.getMatrixStack(), text, posX - 91 + hotbar * 20, h - 22 - 15 - 1 - 10, 16777215);

                // These calls undo the depth, blend and colour state set before drawing, so later
                // HUD elements render as normal.
                RenderSystem.m_69458_(true);
                RenderSystem.m_69453_();
                RenderSystem.m_69482_();
                RenderSystem.m_69461_();
                RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
            }
            if (event.getType() != RenderGameOverlayEvent.ElementType.CHAT) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public void onEnter(EntityMountEvent e) {
        // Only server players are tracked, and each mount or dismount is reported to that player
        // alone through setData system messages.
        if (e.getEntity() instanceof ServerPlayer sp) {
            if (e.isMounting()) {
                Entity veh = e.getEntityBeingMounted();
                ServerScoreboard scoreboard = WarfrontMod.getMinecraftServer().m_129896_();
                // The vehicle id is the score of the mounted entity's m_6302_ name under the
                // "vehicle_id" objective.
                int vehicleId = scoreboard.m_83471_(veh.m_6302_(), scoreboard.m_83469_("vehicle_id")).m_83400_();
                int seat = 0;
                // The seat defaults to 0. seat_pilot gives 1 and seat_gunner gives 2, and because
                // gunner is checked last it wins if an entity carries both tags.
                if (veh.m_19880_().contains("seat_pilot")) {
                    seat = 1;
                }
                if (veh.m_19880_().contains("seat_gunner")) {
                    seat = 2;
                }
                int vehicle = 0;
                if (veh.m_19880_().contains("ju87_part")) {
                    vehicle = 1;
                }
                // vehicle is sent before seat. The client resets the hotbar when the vehicle
                // changes, and the HUD then looks up weapons by vehicle and seat.
                sp.m_9146_(new TextComponent("setData;vehicle_id " + vehicleId), ChatType.SYSTEM, Util.f_137441_);
                sp.m_9146_(new TextComponent("setData;vehicle " + vehicle), ChatType.SYSTEM, Util.f_137441_);
                sp.m_9146_(new TextComponent("setData;seat " + seat), ChatType.SYSTEM, Util.f_137441_);
            } else if (e.isDismounting()) {
                // A dismount sends vehicle -1, which fails the HUD's ">= 1" test. It also clears
                // the id and seat to 0.
                sp.m_9146_(new TextComponent("setData;vehicle_id " + 0), ChatType.SYSTEM, Util.f_137441_);
                sp.m_9146_(new TextComponent("setData;vehicle " + -1), ChatType.SYSTEM, Util.f_137441_);
                sp.m_9146_(new TextComponent("setData;seat " + 0), ChatType.SYSTEM, Util.f_137441_);
            }
        }
    }

    @SubscribeEvent
    public void onServerChat(ServerChatEvent e) {
        // The chat line is rebuilt once for every online player and sent to each of them. For a
        // sender on a team, it reads as "<team component> Name >> message". Without a team, the
        // first part is empty.
        for (ServerPlayer sp : WarfrontMod.getMinecraftServer().m_6846_().m_11314_()) {
            MutableComponent nation = new TextComponent("").m_130944_();
            if (e.getPlayer().m_5647_() != null) {
                if (e.getPlayer().m_5647_() instanceof PlayerTeam team) {
                    // The team's m_83364_() component is styled with its m_7414_() value, and a
                    // trailing space separates it from the name.
                    nation = team.m_83364_().m_6881_().m_130940_(team.m_7414_()).m_130946_(" ");
                }
            }
            MutableComponent name = new TextComponent(e.getUsername()).m_130940_(ChatFormatting.GRAY);
            MutableComponent arrow = new TextComponent(" >> ").m_130940_(ChatFormatting.DARK_GRAY);
            MutableComponent message = new TextComponent(e.getMessage()).m_130940_(ChatFormatting.WHITE);
            sp.m_9146_(nation.m_7220_(name).m_7220_(arrow).m_7220_(message), ChatType.CHAT, Util.f_137441_);
        }
        // Cancelling stops the server's own broadcast, so each player sees only the reformatted
        // line.
        e.setCanceled(true);
    }

    @SubscribeEvent
    public void onRender(RenderPlayerEvent e) {
        try {
            Player p = e.getPlayer();
            // The pose changes only when the main-hand item's NBT "id" string is
            // "minecraft:wooden_sword". It uses CROSSBOW_CHARGE when m_20142_() is true and
            // BOW_AND_ARROW otherwise. Any exception, such as a model that is not a PlayerModel,
            // is swallowed.
            if (p.m_21120_(InteractionHand.MAIN_HAND).m_41783_() != null && p.m_21120_(InteractionHand.MAIN_HAND).m_41783_().m_128461_("id").equals("minecraft:wooden_sword")) {
                if (e.getPlayer().m_20142_()) {
                    ((PlayerModel) e.getRenderer().m_7200_()).f_102816_ = HumanoidModel.ArmPose.CROSSBOW_CHARGE;
                } else {
                    ((PlayerModel) e.getRenderer().m_7200_()).f_102816_ = HumanoidModel.ArmPose.BOW_AND_ARROW;
                }
            }
        } catch (Throwable t) {
        }
    }

    /**
     * These maps hold per-player rotation targets keyed by UUID. In this class, onChat fills them
     * with debug values.
     */
    public static Map<UUID, Float> lerpPitch = new HashMap<>();
    public static Map<UUID, Float> lerpYaw = new HashMap<>();
    public static Map<UUID, Integer> lerpSteps = new HashMap<>();

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent e) {
        // Guns are handled in both phases for every player. The effect is renewed at START and
        // shooting happens at END.
        for (ServerPlayer sp : WarfrontMod.getMinecraftServer().m_6846_().m_11314_()) {
            int leftClick = sp.m_36329_().m_83471_(sp.m_6302_(), sp.m_36329_().m_83469_("s_leftClick")).m_83400_();
            // When m_5737_() is LEFT, the off-hand stack is checked instead of the main hand.
            ItemStack inHand = sp.m_21120_(sp.m_5737_() == HumanoidArm.LEFT ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND);
            if (inHand.m_41720_() instanceof GunItem gun) {
                if (e.phase == TickEvent.Phase.START) {
                    // The effect lasts only 2 ticks, so it is renewed every START while a gun is
                    // held and runs out soon after the gun is put away.
                    sp.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 2, 255, true, true, false));
                }
                if (e.phase == TickEvent.Phase.END) {
                    // The gun fires on every END tick while the player's "s_leftClick" score is 1
                    // or more.
                    if (leftClick >= 1) {
                        gun.shoot(sp, inHand);
                    }
                }
            }
            // Radiation is totalled only at START, so experienceRads runs once per server tick for
            // each player.
            if (e.phase != TickEvent.Phase.START) continue;
            double fullRad = 0;
            boolean blind = false;
            boolean flame = false;
            // Each stack adds its radioactivity times its count. For example, three items rated
            // 0.5 and one rated 2 give 3.5. Once the blind or flame flag is true, later stacks
            // cannot clear it.
            for (ItemStack stack : sp.m_150109_().f_35974_) {
                if (stack.m_41720_() instanceof WFItem wi) {
                    if (wi.prop != null) {
                        if (!blind) {
                            blind = wi.prop.getRadioactiveEffects().contains(WFItem.WFProperties.RadioactiveEffect.BLINDING);
                        }
                        if (!flame) {
                            flame = wi.prop.getRadioactiveEffects().contains(WFItem.WFProperties.RadioactiveEffect.FLAMMABLE);
                        }
                        fullRad += wi.prop.getRadioactivity() * stack.m_41613_();
                    }
                }
            }
            Utils.experienceRads(sp, fullRad, blind, flame);
        }
        // The entity pass below runs once per tick, at START only.
        if (e.phase != TickEvent.Phase.START) return;
        for (ServerLevel level : WarfrontMod.getMinecraftServer().m_129785_()) {
            for (Entity entity : level.m_142646_().m_142273_()) {
                if (entity != null) {
                    // Each new "bullet" entity gets between -0.5 and 0.5 added to its pitch and
                    // its yaw. The "init" tag marks it so the spread is applied only once.
                    if (entity.m_19880_().contains("bullet") && !entity.m_19880_().contains("init")) {
                        float pitchSpread = Utils.rand(-50, 50) / 100F;
                        float yawSpread = Utils.rand(-50, 50) / 100F;
                        entity.m_146926_(entity.m_146909_() + pitchSpread);
                        entity.m_146922_(entity.m_146908_() + yawSpread);
                        entity.m_20049_("init");
                    }
                    if (entity.m_19880_().contains("takeDamage")) {
                        // The damage amount and the attacker's number come from the entity's
                        // "takeDamage" and "hitBy" scores on its level's scoreboard.
                        int dmg = level.m_6188_().m_83471_(entity.m_6302_(), level.m_6188_().m_83469_("takeDamage")).m_83400_();
                        int by = level.m_6188_().m_83471_(entity.m_6302_(), level.m_6188_().m_83469_("hitBy")).m_83400_();
                        Player source = null;
                        for (ServerPlayer p : WarfrontMod.getMinecraftServer().m_6846_().m_11314_()) {
                            int id = level.m_6188_().m_83471_(p.m_6302_(), level.m_6188_().m_83469_("player_id")).m_83400_();
                            int id2 = level.m_6188_().m_83471_(p.m_6302_(), level.m_6188_().m_83469_("vehicle_id")).m_83400_();
                            // A player counts as the attacker if either their "player_id" or their
                            // "vehicle_id" score equals hitBy. If several players match, the last
                            // one in the list is used.
                            if (id == by || id2 == by) {
                                source = p;
                            }
                        }
                        // A positive amount damages the entity, using the attacker as the source
                        // when one was found and DamageSource.f_19318_ otherwise. The tag is
                        // removed even when the amount is 0, so each request is handled once.
                        if (dmg >= 1) {
                            entity.m_6469_(source == null ? DamageSource.f_19318_ : DamageSource.m_19346_(null, source), dmg);
                        }
                        entity.m_20137_("takeDamage");
                    }
                    // Players are looked up in the scoreboard by their m_7755_ string and other
                    // entities by m_20149_, so score holders must be named the same way.
                    String key = entity instanceof Player ? entity.m_7755_().getString() : (entity.m_20149_());
                    // An entity with no lerpSteps score gets 0 steps. Yaw, pitch and lerpMax are
                    // stored as whole hundredths, so a score of 4550 means 45.5.
                    int steps = level.m_6188_().m_83461_(key, level.m_6188_().m_83469_("lerpSteps")) ? level.m_6188_().m_83471_(key, level.m_6188_().m_83469_("lerpSteps")).m_83400_() : 0;
                    float yaw = steps > 0 ? (level.m_6188_().m_83471_(key, level.m_6188_().m_83469_("lerpYaw")).m_83400_() / 100f) : 0;
                    float pitch = steps > 0 ? (level.m_6188_().m_83471_(key, level.m_6188_().m_83469_("lerpPitch")).m_83400_() / 100f) : 0;

                    if (steps > 0) {
                        if (entity instanceof LivingEntity living) {
                            // Living entities receive the target angles and step count through
                            // m_6453_. That call runs on every tick while the step count stays
                            // above 0.
                            living.m_6453_(living.m_20185_(), living.m_20186_(), living.m_20189_(), yaw, pitch, steps, true);
                        } else {
                            // The yaw gap, after Mth.m_14175_, is split evenly over the remaining
                            // steps and limited by lerpMax when it is non-zero. For example, a yaw
                            // of 10 heading to 100 over 3 steps gives 30 per step, and a lerpMax
                            // score of 1500 cuts that to 15.
                            double diff = Mth.m_14175_((double) yaw - entity.m_146908_());
                            float scaled = ((float) diff / steps) % 360.0F;
                            float clamped = scaled;
                            float maxTurn = (level.m_6188_().m_83471_(key, level.m_6188_().m_83469_("lerpMax")).m_83400_() / 100f);
                            if (maxTurn != 0.0F) {
                                if (scaled <= 0.0F && clamped * -1.0F >= maxTurn) clamped = maxTurn * -1.0F;
                                if (scaled >= 0.0F && clamped >= maxTurn) clamped = maxTurn;
                            }
                            float newYaw = entity.m_146908_() + clamped;
                            entity.m_146922_(newYaw);
                            float currentPitch = entity.m_146909_();
                            // Pitch closes an equal share of its gap each tick with no cap.
                            // Because of operator precedence, the % 360 applies only to
                            // deltaPitch.
                            float deltaPitch = (pitch - currentPitch) / steps;
                            entity.m_146926_(currentPitch + deltaPitch % 360.0F);
                        }
                        // One step is used up per tick. When the count reaches 0, the else branch
                        // takes over on later ticks.
                        level.m_6188_().m_83471_(key, level.m_6188_().m_83469_("lerpSteps")).m_83402_(steps - 1);
                    } else {
                        if (entity instanceof LivingEntity living) {
                            if (!living.m_6142_()) {
                                // With no steps left, a living entity for which m_6142_() is false
                                // has its velocity multiplied by 0.98 each tick, dropping it to
                                // about 0.82 of its size after 10 ticks.
                                living.m_20256_(living.m_20184_().m_82490_(0.98D));
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * These client-side counters can be nudged with the arrow keys and are shown only in the debug
     * text drawn by onHandRender.
     */
    @OnlyIn(Dist.CLIENT)
    float debugY = 0;
    @OnlyIn(Dist.CLIENT)
    float debugX = 0;
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent e) {
        // Each client tick on which a key's m_90857_() returns true changes its counter by one.
        if (KeyRegistry.KEY_ARROW_UP.m_90857_()) {
            debugY++;
        }
        if (KeyRegistry.KEY_ARROW_DOWN.m_90857_()) {
            debugY--;
        }
        if (KeyRegistry.KEY_ARROW_LEFT.m_90857_()) {
            debugX--;
        }
        if (KeyRegistry.KEY_ARROW_RIGHT.m_90857_()) {
            debugX++;
        }
    }
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public void onHandRender(RenderHandEvent e) {
        Minecraft mc = Minecraft.m_91087_();
        PoseStack poseStack = e.getPoseStack();
        String[] lines = {
                "equipProgress: " + e.getEquipProgress(),
                "swingProgress: " + e.getSwingProgress(),
                "a: " + debugY,
                "b: " + debugX
        };
        // Rows step down 10 pixels from y 0, and y advances even when debug is off, so the rows
        // keep their places.
        int y = 0;
        for (String line : lines) {
            if (WarfrontMod.Config.debug) Minecraft.m_91087_().f_91062_.m_92750_(poseStack, line, 0, y, 16777215);
            y += 10;
        }
        // The rotations of 95, 100 and 180 and the (0.9, -0.75, 0.5) translation sit between
        // m_85836_ and m_85849_, so they affect only the debug arm drawn inside.
        poseStack.m_85836_();
        PlayerRenderer renderer = ((PlayerRenderer) mc.m_91290_().m_114382_(mc.f_91074_));
        poseStack.m_85845_(Vector3f.f_122225_.m_122240_(95));
        poseStack.m_85845_(Vector3f.f_122227_.m_122240_(100));
        poseStack.m_85845_(Vector3f.f_122223_.m_122240_(180));
        poseStack.m_85837_(0.9F, -0.75, 0.5);
        if (WarfrontMod.Config.debug) renderer.m_117813_(poseStack, e.getMultiBufferSource(), e.getPackedLight(), mc.f_91074_);
        poseStack.m_85849_();
        // In a vehicle, the player's renderer draws again in a separate m_85836_/m_85849_ block
        // after a m_85841_(0, 0, 0) call.
        if (Utils.getPlayerData().getVehicle() >= 1) {
            poseStack.m_85836_();
            poseStack.m_85841_(0, 0, 0);
            renderer.m_117813_(poseStack, e.getMultiBufferSource(), e.getPackedLight(), mc.f_91074_);

            poseStack.m_85849_();


        }
    }

    /**
     * Translating to the point, rotating, and translating back turns the pose around (xOffset,
     * yOffset) instead of around the origin. For example, a 90° rotateZ with offsets (1, 0) keeps
     * x = 1 fixed.
     */
    public static void rotateZ(PoseStack poseStack, float xOffset, float yOffset, float rotation) {
        poseStack.m_85837_(xOffset, yOffset, 0.0);
        poseStack.m_85845_(Vector3f.f_122226_.m_122240_(rotation));
        poseStack.m_85837_(-xOffset, -yOffset, 0.0);
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public void onSpawn(EntityJoinWorldEvent e) {
        Entity entity = e.getEntity();
        // Sound entities carry their settings as tags. "id_<SoundRegistry field>" is required,
        // while "volume_<float>" and "pitch_<float>" are optional and default to 1. If a tag
        // repeats, the last one read wins.
        if (entity.m_19880_().contains("sound") && e.getWorld().m_5776_()) {
            WarfrontMod.LOGGER.warn("NEW SOUND");
            String id = null;
            float volume = 1F;
            float pitch = 1F;
            try {
                for (String s : entity.m_19880_()) {
                    System.out.println("current tag: " + s);
                    if (s.startsWith("volume_")) {
                        volume = Float.valueOf(s.split("volume_")[1]);
                    }
                    if (s.startsWith("pitch_")) {
                        pitch = Float.valueOf(s.split("pitch_")[1]);
                    }
                    if (s.startsWith("id_")) {
                        id = s.split("id_")[1];
                    }
                }
                // Nothing to play without an id_ tag
                if (id == null) {
                    return;
                }
                // Suffixes are added in a fixed order: "_INSIDE" if the player is in a vehicle and
                // the entity is tagged "inside", then "_FAR" if it is tagged "far" and at least
                // 200 blocks away. So SHOT can become SHOT_INSIDE_FAR, and that field must exist
                // in SoundRegistry.
                if (Utils.getPlayerData().getVehicle() >= 1) {
                    if (entity.m_19880_().contains("inside")) {
                        id += "_INSIDE";
                    }
                }

                Player p = Minecraft.m_91087_().f_91074_;
                // With no local player the distance cannot be measured, so "_FAR" is never added,
                // and a warning is logged if the entity asked for it.
                if (p == null) {
                    if (entity.m_19880_().contains("far")) {
                        WarfrontMod.LOGGER.warn("Tried to play sound with 'FAR' effect, but Player is null.");
                    }
                } else {
                    double distance = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()).m_82554_(new Vec3(p.m_20185_(), p.m_20186_(), p.m_20189_()));
                    if (distance >= 200.0D && entity.m_19880_().contains("far")) {
                        id += "_FAR";
                    }
                }

                try {
                    WarfrontMod.LOGGER.info("Playing " + ((RegistryObject<SoundEvent>) SoundRegistry.class.getField(id).get(null)).get().m_11660_().m_135815_());
                    // Unlike the chat "playSound;" command, which passes a number, this
                    // AudioSource is given the entity itself.
                    AudioSource audio = new AudioSource(((RegistryObject<SoundEvent>) SoundRegistry.class.getField(id).get(null)).get(), SoundSource.MASTER, entity);
                    WarfrontMod.LOGGER.info("Playing " + id);
                    audio.setVolume(volume);
                    audio.setPitch(pitch);
                    Minecraft.m_91087_().m_91106_().m_120367_(audio);
                } catch (Throwable t) {
                    WarfrontMod.LOGGER.error("Tried playing " + id + ", but this sound does not exist!");
                    t.printStackTrace();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public void onChat(ClientChatReceivedEvent e) {
        Player p = Minecraft.m_91087_().f_91074_;
        System.out.println(e.getMessage().getString());
        // In debug mode, a message ending in "test" sets this player's lerp targets to pitch -30,
        // yaw 90 over 200 steps. One ending in "test2" instead calls m_6453_ with pitch lowered by
        // 5 in a single step.
        if (WarfrontMod.Config.debug && e.getMessage().getString().endsWith("test")) {
            p.m_5661_(new TextComponent("lerping"), false);
            lerpPitch.put(p.m_142081_(), -30F);
            lerpYaw.put(p.m_142081_(), 90F);
            lerpSteps.put(p.m_142081_(), 200);
            System.out.println(lerpPitch);
            System.out.println(lerpYaw);
            System.out.println(lerpSteps);
            System.out.println(p.m_142081_());
        }
        if (WarfrontMod.Config.debug && e.getMessage().getString().endsWith("test2")) {
            p.m_5661_(new TextComponent("recoil test"), false);
            p.m_6453_(p.m_20185_(), p.m_20186_(), p.m_20189_(), p.m_146908_(), p.m_146909_() - 5f, 1, false);
        }
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerParticles(ParticleFactoryRegisterEvent e) {
        System.out.println("registering particles");
        // Each ParticleRegistry type is paired with its particle class's Provider constructor
        // through m_107378_, so a type with no entry here has no factory on the client.
        Minecraft.m_91087_().f_91061_.m_107378_(ParticleRegistry.SMOKE_PARTICLE.get(), SmokeParticle.Provider::new);
        Minecraft.m_91087_().f_91061_.m_107378_(ParticleRegistry.DUST_PARTICLE.get(), DustParticle.Provider::new);
        Minecraft.m_91087_().f_91061_.m_107378_(ParticleRegistry.MUZZLE_FLASH_PARTICLE.get(), MuzzleFlashParticle.Provider::new);
        Minecraft.m_91087_().f_91061_.m_107378_(ParticleRegistry.SMOKE_PUFF_PARTICLE.get(), SmokePuffParticle.Provider::new);
        Minecraft.m_91087_().f_91061_.m_107378_(ParticleRegistry.BULLET_SMOKE_PARTICLE.get(), BulletSmokeParticle.Provider::new);
        Minecraft.m_91087_().f_91061_.m_107378_(ParticleRegistry.ROCKET_TRAIL_PARTICLE.get(), RocketTrailParticle.Provider::new);
        Minecraft.m_91087_().f_91061_.m_107378_(ParticleRegistry.SPARKLE_PARTICLE.get(), SparkParticle.Provider::new);
    }

    /**
     * An empty handler, present only on a dedicated server.
     */
    @OnlyIn(Dist.DEDICATED_SERVER)
    @SubscribeEvent
    public void onExplode(ExplosionEvent e) {
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers e) {
        // Door block entities are drawn by DoorEntityRenderer, which is built through its
        // constructor reference.
        e.registerBlockEntityRenderer(BlockEntityRegistry.DOOR.get(), DoorEntityRenderer::new);
    }
}
