/*
 * Drives input and items through the shared game. Key and mouse presses become s_ scores, F12
 * toggles debug, and debug arrow keys move numbers drawn on the HUD. It also covers AK-47 firing
 * and cooldown, carried radiation thresholds, medical items, batteries and ghillie armour. A log
 * appender feeds WarfrontMod's messages into LOG. reset runs after each test to empty the
 * inventory, clear effects, restore health and survival mode, and zero the scores and blood values
 * tests touch.
 */
package net.dorterix.mods.warfront;

import static net.dorterix.mods.warfront.registry.ItemRegistry.*;
import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.GameType;
import net.minecraftforge.client.RenderProperties;
import net.minecraftforge.registries.RegistryObject;
import net.dorterix.mods.warfront.client.model.ModelGhillieSuit;
import net.dorterix.mods.warfront.items.GunItem;
import net.dorterix.mods.warfront.items.renderer.AK47ItemRenderer;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib3.util.GeckoLibUtil;

/** Keys, guns, radiation, medical items, batteries, the ghillie suit. */
class ItemsAndInputTest {
    /**
     * Thread-safe because log events may arrive from other threads. It is never cleared, so checks
     * look for containment.
     */
    static final List<String> LOG = new CopyOnWriteArrayList<>();

    @BeforeAll
    static void boot() throws Exception {
        // The appender is attached after boot and started in its initializer so it accepts events
        // at once.
        Game.boot();
        ((Logger) WarfrontMod.LOGGER).addAppender(new AbstractAppender("test", null, null, true, null) {
            { start(); }
            @Override public void append(LogEvent e) { LOG.add(e.getMessage().getFormattedMessage()); }
        });
    }

    @AfterEach
    void reset() {
        var p = Game.player();
        // Clears effects, refills health, resets m_7311_ to 0, returns to survival and zeroes the
        // scores other tests set.
        Collections.fill(p.m_150109_().f_35974_, ItemStack.f_41583_);
        p.m_21219_();
        p.m_21153_(p.m_21233_());
        p.m_7311_(0);
        p.m_143403_(GameType.SURVIVAL);
        for (var s : List.of("s_leftClick", "s_rightClick", "s_keySpace", "s_keyR", "bloodLevel", "bloodLoseLevel")) Utils.setPlayerScore(p, s, 0);
    }

    static int score(String name) { return Utils.getPlayerScore(Game.player(), name); }

    /**
     * Ticks once so the HUD redraws, then scans DRAWN from the end for the newest "text NAME:
     * value" line. The offset name.length() + 7 skips "text " (5) and ": " (2). If no such line
     * exists the index runs below 0 and the call throws.
     */
    static float drawn(String name) {
        Game.tick(1);
        List<String> d = GuiComponent.DRAWN;
        for (int i = d.size() - 1; ; i--) if (d.get(i).startsWith("text " + name + ": ")) return Float.parseFloat(d.get(i).substring(name.length() + 7));
    }

    /**
     * Press, tick, release, then read the number.
     */
    static float hold(int key, int ticks, String name) {
        Game.mc().keyPress(key, 1);
        Game.tick(ticks);
        Game.mc().keyPress(key, 0);
        return drawn(name);
    }

    static List<String> tooltip(ItemStack s) {
        List<Component> t = new ArrayList<>();
        s.m_41720_().m_7373_(s, Game.level(), t, TooltipFlag.Default.NORMAL);
        return strings(t);
    }

    static List<String> strings(List<Component> lines) { return lines.stream().map(Component::getString).toList(); }

    /**
     * Places a new stack in the selected slot and returns that same instance, so changes to its
     * count stay visible.
     */
    static ItemStack inHand(RegistryObject<? extends Item> item, int count) {
        var s = new ItemStack(item.get(), count);
        var inv = Game.player().m_150109_();
        inv.f_35974_.set(inv.f_35977_, s);
        return s;
    }

    /**
     * Counts as used if the stack shrank or the hand now holds a different stack, as when a last
     * syringe becomes an empty one.
     */
    static boolean use(ItemStack s) {
        int before = s.m_41613_();
        s.m_41720_().m_7203_(Game.level(), Game.player(), InteractionHand.MAIN_HAND);
        return s.m_41613_() < before || Game.player().m_21120_(InteractionHand.MAIN_HAND) != s;
    }

    @Test
    void keysAndClicksBecomeScoresF12TogglesDebugArrowsMoveNumbersChatStartsTests() {
        var mc = Game.mc();
        mc.m_91152_(null);
        mc.mouseButton(GLFW_MOUSE_BUTTON_LEFT, 1);
        mc.mouseButton(GLFW_MOUSE_BUTTON_RIGHT, 1);
        mc.keyPress(GLFW_KEY_SPACE, 1);
        mc.keyPress(GLFW_KEY_R, 1);
        // A press (action 1) sets each matching score to 1.
        assertEquals(List.of(1, 1, 1, 1), List.of(score("s_leftClick"), score("s_rightClick"), score("s_keySpace"), score("s_keyR")));
        // A repeat (action 2) leaves the score at 1, and a release (action 0) sets it back to 0.
        mc.keyPress(GLFW_KEY_SPACE, 2);
        assertEquals(1, score("s_keySpace"));
        mc.keyPress(GLFW_KEY_SPACE, 0);
        mc.mouseButton(GLFW_MOUSE_BUTTON_LEFT, 0);
        assertEquals(0, score("s_keySpace") + score("s_leftClick"));

        // With a screen open, clicks are not recorded.
        mc.m_91152_(new Screen(new TextComponent("open")) {});
        mc.mouseButton(GLFW_MOUSE_BUTTON_LEFT, 1);
        assertEquals(0, score("s_leftClick"));
        mc.mouseButton(GLFW_MOUSE_BUTTON_LEFT, 0);
        mc.m_91152_(null);

        boolean debug = WarfrontMod.Config.debug;
        // F12 toggles debug on release (action 0), not on press; a second release toggles it back.
        mc.keyPress(GLFW_KEY_F12, 1);
        assertEquals(debug, WarfrontMod.Config.debug);
        mc.keyPress(GLFW_KEY_F12, 0);
        assertEquals(!debug, WarfrontMod.Config.debug);
        mc.keyPress(GLFW_KEY_F12, 0);
        assertEquals(debug, WarfrontMod.Config.debug);

        // out of debug mode: no debug numbers on hand render, and chat starts no tests
        int d = GuiComponent.DRAWN.size(), shown = mc.f_91065_.chat.size();
        Game.tick(1);
        mc.f_91074_.m_108739_("test2");
        assertFalse(GuiComponent.DRAWN.subList(d, GuiComponent.DRAWN.size()).stream().anyMatch(s -> s.startsWith("text a: ")));
        assertFalse(strings(mc.f_91065_.chat.subList(shown, mc.f_91065_.chat.size())).contains("recoil test"));
        mc.keyPress(GLFW_KEY_F12, 0); // debug on

        // a tick fires ClientTickEvent START and END: 2 a tick while held
        float a = drawn("a"), b = drawn("b");
        // Three ticks held give 3 × 2 = 6 steps on a, and DOWN for three ticks takes it back. LEFT
        // for two ticks gives b - 4.
        assertEquals(a + 6, hold(GLFW_KEY_UP, 3, "a"));
        assertEquals(a, hold(GLFW_KEY_DOWN, 3, "a"));
        assertEquals(b - 4, hold(GLFW_KEY_LEFT, 2, "b"));
        assertEquals(b, hold(GLFW_KEY_RIGHT, 2, "b"));

        var id = mc.f_91074_.m_142081_();
        // With debug on, "a test" starts lerping and "test2" the recoil test. Each announces
        // itself in chat.
        mc.f_91074_.m_108739_("a test");
        mc.f_91074_.m_108739_("test2");
        List<String> chat = strings(mc.f_91065_.chat);
        assertTrue(chat.contains("lerping") && chat.contains("recoil test"));
        // The lerp maps are keyed by the player's id. remove both reads and clears them, so -30,
        // 90 and 200 are checked without leaving state behind.
        assertEquals(List.of(-30F, 90F, 200), List.of(Events.lerpPitch.remove(id), Events.lerpYaw.remove(id), Events.lerpSteps.remove(id)));
        mc.keyPress(GLFW_KEY_F12, 0); // debug off again
    }

    @Test
    void aHeldAk47SlowsMiningAndShootsEveryOtherTickWhileLeftClickIsHeld() {
        var p = Game.player();
        var gun = inHand(AK47, 1);
        // A fresh AK-47 shows 0 of 30 rounds.
        assertEquals(List.of("Ammo: 0/30"), tooltip(gun));
        Game.tick(1);
        // Holding it for one tick gives the player the effect f_19599_.
        assertTrue(p.m_21023_(f_19599_));
        var runs = Game.server().m_129890_().executed;
        int runs0 = runs.size(), recoils0 = p.received.size();

        Game.mc().m_91152_(null);
        Game.mc().mouseButton(GLFW_MOUSE_BUTTON_LEFT, 1);
        var cooldowns = new ArrayList<Integer>();
        // Cooldown read after each tick while the button is held is 2, 1, 2. That is a shot on the
        // first tick, none on the second and another on the third. Two ticks after release it is
        // 0.
        for (int i = 0; i < 3; i++) {
            Game.tick(1);
            cooldowns.add(gun.m_41783_().m_128451_("Cooldown"));
        }
        Game.mc().mouseButton(GLFW_MOUSE_BUTTON_LEFT, 0);
        Game.tick(2);
        assertEquals(List.of(2, 1, 2), cooldowns);
        assertEquals(0, gun.m_41783_().m_128451_("Cooldown"));
        var shot = new ResourceLocation("wf", "player/shoot/ak47");
        // Each shot runs the function wf:player/shoot/ak47 once and sends one "randomRecoil;"
        // line.
        assertEquals(List.of(shot, shot), runs.subList(runs0, runs.size()));
        assertEquals(List.of("randomRecoil;", "randomRecoil;"), strings(p.received.subList(recoils0, p.received.size())));
        var ak = AK47.get();
        assertInstanceOf(AK47ItemRenderer.class, RenderProperties.get(ak).getItemStackRenderer());
        assertEquals("shoot", GeckoLibUtil.getControllerForID(ak.factory, GeckoLibUtil.getIDFromStack(gun), ak.controllerName).getCurrentAnimationName());

        // Another player holding a wooden sword is drawn in the BOW_AND_ARROW arm pose.
        var aimer = new ServerPlayer(Game.server(), Game.level(), "Aimer");
        var sword = new ItemStack(Items.f_42420_);
        sword.m_41784_().m_128359_("id", "minecraft:wooden_sword");
        aimer.m_8061_(EquipmentSlot.MAINHAND, sword);
        Game.server().m_6846_().m_11262_(aimer);
        Game.tick(1);
        var model = ((PlayerRenderer) Game.mc().m_91290_().m_114382_(aimer)).m_7200_();
        assertEquals(HumanoidModel.ArmPose.BOW_AND_ARROW, model.f_102816_);
        Game.server().m_6846_().remove(aimer);
        // The model is shared by the renderer, so its pose is reset for later tests.
        model.f_102816_ = HumanoidModel.ArmPose.EMPTY;
    }

    @Test
    void aGunWithoutTagOrFunctionLogsAndSetsNoCooldown() {
        var bare = new ItemStack(AK47.get());
        // An untagged stack is left without a tag, so no cooldown is set.
        AK47.get().shoot(Game.player(), bare);
        assertNull(bare.m_41783_());
        // A gun named "unknown" with a tag but no wf:player/shoot/unknown function runs nothing
        // and sets no cooldown.
        var unknown = new GunItem("unknown", 5);
        var tagged = new ItemStack(unknown);
        tagged.m_41751_(new CompoundTag());
        unknown.shoot(Game.player(), tagged);
        assertFalse(tagged.m_41783_().m_128441_("Cooldown"));
        assertFalse(Game.server().m_129890_().executed.contains(new ResourceLocation("wf", "player/shoot/unknown")));
        String error = "something went wrong while trying to shoot GunItem for ";
        // Both failures log the same message ending in the gun name.
        assertTrue(LOG.containsAll(List.of(error + "ak47", error + "unknown")));
    }

    /** 15 RAD items (pellet: flammable, schrabidium ingot: blinding), then 0.5 RAD rods up to the total. */
    static void carryRads(double total, RegistryObject<?>... items) {
        var p = Game.player();
        var inv = p.m_150109_();
        Collections.fill(inv.f_35974_, ItemStack.f_41583_);
        p.m_21219_();
        p.m_7311_(0);
        for (var item : items) inv.m_36054_(new ItemStack((Item) item.get()));
        // Each rod adds 0.5 RAD, so the count is (total - 15 × items) × 2, added in stacks of up
        // to 64. For 350 with two items that is (350 - 30) × 2 = 640 rods in 10 stacks.
        for (int n = (int) ((total - 15 * items.length) * 2); n > 0; n -= 64) inv.m_36054_(new ItemStack(ROD_URANIUM.get(), Math.min(64, n)));
        // A tick lets the carried total take effect.
        Game.tick(1);
    }

    static void carryRads(double total) { carryRads(total, PELLET_PU238, INGOT_SCHRABIDIUM); }

    @Test
    void carriedRadioactivityActsPastEachThresholdButSparesCreativePlayers() {
        var p = Game.player();
        var adv = Game.server().m_129889_().m_136041_(new ResourceLocation("wf:yay_radiation"));
        // In creative, even 1000 RAD gives no effect, no m_20094_, no damage and no advancement.
        p.m_143403_(GameType.CREATIVE);
        carryRads(1000);
        assertFalse(p.m_21023_(f_19610_) || p.m_21023_(f_19615_) || p.m_20094_() > 0 || p.m_21223_() < p.m_21233_());
        assertFalse(p.m_8960_().m_135996_(adv).m_8193_());
        p.m_143403_(GameType.SURVIVAL);

        // 349.5 RAD is still below the threshold; 350 gives f_19610_, sets m_20094_ to 100, and
        // does not yet give f_19615_.
        carryRads(349.5);
        assertFalse(p.m_21023_(f_19610_) || p.m_20094_() > 0);
        carryRads(350);
        assertTrue(p.m_21023_(f_19610_) && p.m_20094_() == 100 && !p.m_21023_(f_19615_));
        // With only the schrabidium ingot plus rods at 350 RAD, f_19610_ comes but m_20094_ stays
        // 0. The 100 comes from the flammable pellet.
        carryRads(350, INGOT_SCHRABIDIUM);
        assertTrue(p.m_21023_(f_19610_) && p.m_20094_() == 0);
        // f_19615_ starts at 800 RAD, not at 799.5.
        carryRads(799.5);
        assertFalse(p.m_21023_(f_19615_));
        carryRads(800);
        assertTrue(p.m_21023_(f_19615_));
        // Damage and the wf:yay_radiation advancement start at 1000 RAD, with the damage source
        // named "radiation".
        carryRads(999.5);
        assertTrue(p.m_21223_() == p.m_21233_() && !p.m_8960_().m_135996_(adv).m_8193_());
        carryRads(1000);
        assertTrue(p.m_8960_().m_135996_(adv).m_8193_());
        assertEquals("radiation", p.m_21225_().m_19385_());

        // rolled effects: never below their threshold, surely given past it in 4000 rolls
        for (var roll : Map.of(200d, f_19604_, 300d, f_19613_, 400d, f_19597_).entrySet()) {
            p.m_21219_();
            // experienceRads is called directly, 4000 times half a RAD below each threshold, then
            // 4000 times at it.
            for (int i = 0; i < 4000; i++) Utils.experienceRads(p, roll.getKey() - 0.5, false, false);
            assertFalse(p.m_21023_(roll.getValue()), roll.getKey() + " RAD");
            for (int i = 0; i < 4000; i++) Utils.experienceRads(p, roll.getKey(), false, false);
            assertTrue(p.m_21023_(roll.getValue()), roll.getKey() + " RAD");
        }
        // Some message sent to the player carries the wf:entity.player.vomit sound.
        assertTrue(strings(p.received).stream().anyMatch(m -> m.contains(";wf:entity.player.vomit;")));

        // The stack line multiplies per item: 4 × 15 = 60 RAD/s.
        assertEquals(List.of("[Radioactive]", "15.0 RAD/s", "Stack: 60.0 RAD/s", "[Flammable / Hot]"), tooltip(new ItemStack(PELLET_PU238.get(), 4)));
        assertEquals(List.of("[Radioactive]", "15.0 RAD/s", "[Blinding]"), tooltip(new ItemStack(INGOT_SCHRABIDIUM.get())));
    }

    @Test
    void medicalItemsHealCloseAWoundAndFillBloodOneItemAtATime() {
        var p = Game.player();
        var stimpak = inHand(SYRINGE_METAL_STIMPAK, 2);
        p.m_21153_(10);
        // A stimpak heals 5, from 10 to 15, uses one of two, adds an empty syringe to the
        // inventory and plays its sound.
        assertTrue(use(stimpak));
        assertEquals(List.of(15F, 1), List.of(p.m_21223_(), stimpak.m_41613_()));
        assertTrue(p.m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() == SYRINGE_METAL_EMPTY.get()));
        assertTrue(Game.level().sounds.contains("wf:item.tools.stimpak.use 1.0 1.0"));
        // heal capped at the missing health: under 0.5 missing uses nothing
        p.m_21153_(19.6F);
        // At 19.6, 0.4 is missing and the stimpak is not used. At 19.5 it is used and health stops
        // at 20. The last stimpak in hand becomes an empty syringe.
        assertFalse(use(stimpak));
        p.m_21153_(19.5F);
        assertTrue(use(stimpak));
        assertEquals(20F, p.m_21223_());
        assertEquals(SYRINGE_METAL_EMPTY.get(), p.m_21120_(InteractionHand.MAIN_HAND).m_41720_());
        // A medkit is not used at full health.
        assertFalse(use(inHand(MEDKIT, 1)));

        var bandages = inHand(BANDAGE, 3);
        Utils.setBloodLose(p, 2);
        // Each bandage lowers blood loss by 1 and uses one item. With nothing left to close, the
        // third is refused.
        assertTrue(use(bandages));
        assertEquals(List.of(1, 2), List.of(Utils.getBloodLose(p), bandages.m_41613_()));
        use(bandages);
        assertFalse(use(bandages));
        assertEquals(0, Utils.getBloodLose(p));

        var bags = inHand(BLOOD_BAG, 3);
        Utils.setBlood(p, 4799);
        // One bag raises blood by 700, 4799 to 5499. A second is refused at that level, so the
        // stack keeps 2.
        assertTrue(use(bags));
        assertFalse(use(bags));
        assertEquals(List.of(5499, 2), List.of(Utils.getBlood(p), bags.m_41613_()));
    }

    @Test
    void aTaggedBatteryIsSetUpOnceAndItsBarShowsTheMissingCharge() {
        ItemStack empty = new ItemStack(BATTERY.get()), charged = new ItemStack(BATTERY.get()), untagged = new ItemStack(BATTERY.get());
        empty.m_41751_(new CompoundTag());
        // Two tagged batteries and one untagged go into the inventory, and a tick sets them up.
        charged.m_41784_().m_128405_("capacity", 700);
        for (var s : List.of(empty, charged, untagged)) Game.player().m_150109_().m_36054_(s);
        Game.tick(1);
        // An empty tag gets capacity 0 and maxCapacity 2500, and m_41773_() becomes 2500 - 0 =
        // 2500. Given capacity 700, it shows 1800.
        assertEquals(List.of(0, 2500, 2500), List.of(empty.m_41783_().m_128451_("capacity"), empty.m_41783_().m_128451_("maxCapacity"), empty.m_41773_()));
        assertEquals(List.of(700, 1800), List.of(charged.m_41783_().m_128451_("capacity"), charged.m_41773_()));
        // A battery without a tag is left without one.
        assertNull(untagged.m_41783_());
        assertEquals(List.of("Capacity: 700/2500"), tooltip(charged));
        // Changing maxCapacity to 1000 and capacity to 400 survives the next tick, so setup does
        // not repeat. m_41773_() follows as 1000 - 400 = 600.
        charged.m_41783_().m_128405_("maxCapacity", 1000);
        charged.m_41783_().m_128405_("capacity", 400);
        Game.tick(1);
        assertEquals(List.of(1000, 600), List.of(charged.m_41783_().m_128451_("maxCapacity"), charged.m_41773_()));
    }

    @Test
    void ghillieArmourIsDrawnWithTheGhillieModel() {
        List<EquipmentSlot> slots = new ArrayList<>();
        // Each piece reports its slot and hands out a ModelGhillieSuit even when the default model
        // passed in is null.
        for (var piece : List.of(GHILLIE_SUIT_HELMET, GHILLIE_SUIT_CHESTPLATE, GHILLIE_SUIT_LEGGINGS)) {
            ArmorItem armour = (ArmorItem) piece.get();
            slots.add(armour.m_40402_());
            assertInstanceOf(ModelGhillieSuit.class, RenderProperties.get(armour).getArmorModel(Game.mc().f_91074_, new ItemStack(armour), armour.m_40402_(), null));
        }
        assertEquals(List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS), slots);
    }
}
