/*
 * Exercises client effects in the one booted game by sending lines to the server player, spawning
 * entities and ticking, then reading what the client did. It checks post shaders, entries in the
 * list of played sounds, gun animations, recoil turning, HUD hiding while seated, particle lives,
 * and PlayerData decoding applied by a timer. Tests share the player, world and sound list, so
 * each takes a size mark before acting and restores what it changes in a finally block. Waits on
 * timer-driven work go through await rather than fixed sleeps.
 */
package net.dorterix.mods.warfront;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.lang.reflect.Field;
import java.util.*;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import net.minecraft.Util;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityViewRenderEvent.CameraSetup;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;
import net.dorterix.mods.warfront.audio.AudioSource;
import net.dorterix.mods.warfront.client.PlayerData;
import net.dorterix.mods.warfront.client.WFSound;
import net.dorterix.mods.warfront.client.particles.*;
import net.dorterix.mods.warfront.entity.vehicle.TestTank;
import net.dorterix.mods.warfront.registry.EntityRegistry;
import net.dorterix.mods.warfront.registry.ItemRegistry;
import static net.dorterix.mods.warfront.registry.ParticleRegistry.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib3.util.GeckoLibUtil;

/** Client messages, vehicles, sound entities, particles, zoom and player data. */
class ClientEffectsTest {
    /**
     * Boots the shared game before any test in this class runs. Game.boot is synchronized, so
     * classes booting at the same time do not overlap.
     */
    @BeforeAll
    static void boot() throws Exception {
        Game.boot();
    }

    /**
     * System-type lines are the ones the client treats as commands. The vehicle test shows the
     * same text sent as CHAT type is not acted on.
     */
    private static void send(String text) {
        Game.player().m_9146_(new TextComponent(text), ChatType.SYSTEM, Util.f_137441_);
    }

    /**
     * Returns the live list, so callers record its size first and later read only what came after
     * that mark.
     */
    private static List<SoundInstance> played() {
        return Game.mc().m_91106_().played;
    }

    /**
     * Picks the sounds added after index since whose location string equals id. The result is
     * copied out with toList, so later plays do not change it.
     */
    private static List<SoundInstance> played(int since, String id) {
        return played().subList(since, played().size()).stream().filter(s -> s.m_7904_().toString().equals(id)).toList();
    }

    /**
     * Polls every 2 ms for up to 30 s, then asserts, so a condition that never comes true fails
     * the test instead of hanging it.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) Thread.sleep(2);
        assertTrue(done.getAsBoolean());
    }

    @Test
    void serverMessagesPlayEffectsSoundsReloadAndRecoil() throws Exception {
        List<Component> chat = Game.mc().f_91065_.chat;
        int lines = chat.size();
        // Each message replaces the current post shader with the named one. The map's iteration
        // order therefore does not affect the checks.
        Map.of("hurt;", "minecraft:shaders/post/desaturate.json", "adrenaline;", "wf:shaders/post/adrenaline.json",
                "scope;", "wf:shaders/post/scope.json", "nv;", "wf:shaders/post/night_vision.json").forEach((msg, effect) -> {
            send(msg);
            assertEquals(effect, Game.mc().f_91063_.m_109149_().getName());
        });
        // Clearing the effect leaves no post shader at all, not a default one.
        send("reset;");
        assertNull(Game.mc().f_91063_.m_109149_());
        // None of the command lines above left a line in the visible chat.
        assertEquals(lines, chat.size());

        int n = played().size();
        ItemEntity source = new ItemEntity(Game.level(), 10, 64, 20, ItemStack.f_41583_);
        Game.level().m_7967_(source);
        // The fields are sound name, entity id, volume and pitch. With a real entity id the sound
        // is an AudioSource placed at the entity, here 10, 64, 20.
        send("playSound;UI_NOTIFICATION," + source.m_19879_() + ",0.5,1.5");
        // An unknown entity id still plays the sound, at 0, 0, 0, with the given volume 1 and
        // pitch 1.
        send("playSound;UI_NOTIFICATION,99999,1,1");
        // An unknown sound name plays nothing, which is why exactly two notification sounds are
        // expected.
        send("playSound;NO_SUCH_SOUND,5,1,1");
        List<SoundInstance> notes = played(n, "wf:ui.notification");
        assertEquals(List.of("AudioSource 0.5 1.5 10.0 64.0 20.0", "AudioSource 1.0 1.0 0.0 0.0 0.0"), notes.stream().map(s -> join(s.getClass().getSimpleName(), s.m_7769_(), s.m_7783_(), s.m_7772_(), s.m_7780_(), s.m_7778_())).toList());
        // After moving the entity, one tick is enough for the already playing sound to report the
        // new position. The sound therefore follows its entity.
        source.m_6034_(-5, 70, 3);
        Game.tick(1);
        assertEquals(List.of(-5.0, 70.0, 3.0), List.of(notes.get(0).m_7772_(), notes.get(0).m_7780_(), notes.get(0).m_7778_()));
        source.m_6074_();

        var lp = Game.mc().f_91074_;
        // Fields are x, y, z, sound, volume and then pitch. The point is the player's eye height
        // above the feet, 1.62, and 300 blocks along z.
        String at = lp.m_20185_() + ";" + (lp.m_20186_() + 1.62) + ";" + (lp.m_20189_() + 300) + ";wf:ui.success;0.8;";
        send("playSound2;" + at + "2.5");
        send("playSound2;" + at + "-1rnd");
        send("playSound2;" + at + "1rnd");
        assertEquals(List.of(), played(n, "wf:ui.success")); // 300 blocks away: 1.8 s later
        await(() -> played(n, "wf:ui.success").size() == 3);
        List<Float> pitches = played(n, "wf:ui.success").stream().map(SoundInstance::m_7783_).sorted().toList();
        // Sorted pitches are 0, then one within 0.25 of 1, then 2. The "1rnd" value stays between
        // 0.75 and 1.25, and "-1rnd" can only fall to 0. So 2.5 is clamped to 2 and a negative
        // base is clamped to 0.
        assertEquals(List.of(0F, 2F), List.of(pitches.get(0), pitches.get(2)));
        assertTrue(pitches.get(1) >= 0.75F && pitches.get(1) <= 1.25F);

        var inv = lp.m_150109_();
        // The held stack is swapped for an AK-47 in the selected slot and put back in finally, so
        // other tests see the same inventory.
        ItemStack before = inv.f_35974_.get(inv.f_35977_), gun = new ItemStack(ItemRegistry.AK47.get());
        try {
            send("tmpReload;"); // not a gun in hand: logged
            inv.f_35974_.set(inv.f_35977_, gun);
            send("tmpReload;");
            // The GeckoLib controller for this exact stack's id must now run the reload animation.
            assertEquals("reload", GeckoLibUtil.getControllerForID(ItemRegistry.AK47.get().factory, GeckoLibUtil.getIDFromStack(gun), "controller").getCurrentAnimationName());
        } finally {
            inv.f_35974_.set(inv.f_35977_, before);
        }

        // One tick first so any earlier turn has settled before yaw and pitch are recorded.
        Game.tick(1);
        float yaw = lp.m_146908_(), pitch = lp.m_146909_();
        try {
            send("randomRecoil;");
            Game.tick(1);
            assertTrue(lp.m_146909_() < pitch && lp.m_146909_() > pitch - 1.1F, "the turn is spread over the frames");
            CameraSetup cam = new CameraSetup(0, 0, 0, 0);
            MinecraftForge.EVENT_BUS.post(cam);
            // A fresh camera event shows the shake: its pitch goes below -0.1 right after the
            // recoil.
            assertTrue(cam.getPitch() < -0.1F);
            int frames = 1;
            // Frames continue until pitch is within 0.01 of 1.2 degrees above the start, giving up
            // after 1000. The 5 ms sleeps let real time pass between frames.
            for (; frames < 1000 && Math.abs(lp.m_146909_() - (pitch - 1.2F)) > 1e-2; frames++) {
                Thread.sleep(5);
                Game.tick(1);
            }
            // More than 5 frames proves the turn was spread out; fewer than 1000 proves it
            // finished.
            assertTrue(frames > 5 && frames < 1000, "frames: " + frames);
            // Yaw moves 0.6 degrees, in either direction, while pitch moves 1.2.
            assertEquals(0.6F, Math.abs(lp.m_146908_() - yaw), 1e-2);
            // After 80 more ticks the camera shake and roll are back to 0. The 1.2 degree pitch
            // turn stays on the player and is not undone.
            Game.tick(80);
            MinecraftForge.EVENT_BUS.post(cam = new CameraSetup(0, 0, 0, 0));
            assertEquals(0, cam.getPitch(), 0.01);
            assertEquals(0, cam.getRoll(), 0.01);
            assertEquals(pitch - 1.2F, lp.m_146909_(), 1e-2);
        } finally {
            // Restores the view so later tests start from the same angles.
            lp.m_146922_(yaw);
            lp.m_146926_(pitch);
        }
        assertEquals(lines, chat.size());
    }

    private static List<String> receivedSince(int n) {
        List<Component> r = Game.player().received;
        return r.subList(n, r.size()).stream().map(Component::getString).toList();
    }

    @Test
    void aVehicleSeatSetsThePlayerDataAndTheHud() {
        // The first part of a TestTank, tagged as the pilot seat and as a ju87 part, stands in as
        // the seat. Its vehicle_id score is then set to 7.
        Entity part = new TestTank(EntityRegistry.TEST_TANK.get(), Game.level()).getParts()[0];
        part.m_20049_("seat_pilot");
        part.m_20049_("ju87_part");
        var sb = Game.server().m_129896_();
        sb.m_83471_(part.m_6302_(), sb.m_83469_("vehicle_id")).m_83402_(7);
        var inv = Game.mc().f_91074_.m_150109_();
        var sp = Game.player();
        int slot = inv.f_35977_, n = sp.received.size();
        try {
            // Slot 4 is selected so the reset to 0 on boarding can be seen.
            inv.f_35977_ = 4;
            assertTrue(sp.m_20329_(part));
            // Boarding sends three setData lines in this order, carrying the part's vehicle_id
            // score of 7.
            assertEquals(List.of("setData;vehicle_id 7", "setData;vehicle 1", "setData;seat 1"), receivedSince(n));
            PlayerData pd = Utils.getPlayerData();
            assertEquals(List.of(1, 1, 0), List.of(pd.getVehicle(), pd.getSeat(), inv.f_35977_));
            // With the slot moved to 1, repeating "vehicle 1" as a system line and sending
            // "vehicle 2" as chat must change neither the vehicle nor the slot.
            inv.f_35977_ = 1;
            send("setData;vehicle 1");
            sp.m_9146_(new TextComponent("setData;vehicle 2"), ChatType.CHAT, Util.f_137441_);
            assertEquals(List.of(1, 1), List.of(pd.getVehicle(), inv.f_35977_));

            int d = GuiComponent.DRAWN.size();
            Game.tick(1);
            // While seated the HUD draws the gun and bomb icons at these screen positions and the
            // text "Bomb".
            assertTrue(GuiComponent.DRAWN.subList(d, GuiComponent.DRAWN.size()).containsAll(List.of("blit wf:textures/gui/icons/gun.png 392 506 0 0 16 16",
                    "blit wf:textures/gui/icons/bomb.png 413 506 0 0 16 16", "text Bomb")));
            // Every overlay element except CHAT is cancelled while seated.
            for (ElementType type : ElementType.values())
                assertEquals(type != ElementType.CHAT, hudPartHidden(type), type.name());

            n = sp.received.size();
            sp.m_8127_();
            // Leaving the seat sends vehicle_id 0, vehicle -1 and seat 0. The player data follows
            // and the hotbar shows again.
            assertEquals(List.of("setData;vehicle_id 0", "setData;vehicle -1", "setData;seat 0"), receivedSince(n));
            assertEquals(List.of(-1, 0, 0), List.of(pd.getVehicle(), pd.getSeat(), inv.f_35977_));
            assertFalse(hudPartHidden(ElementType.HOTBAR));
        } finally {
            // Dismounts only if still riding, then clears the player data and restores the slot.
            if (sp.m_20202_() != null) sp.m_8127_();
            Utils.setPlayerData(new PlayerData());
            inv.f_35977_ = slot;
        }
    }

    private static boolean hudPartHidden(ElementType type) {
        // MinecraftForge.EVENT_BUS.post returns true when a listener cancelled the event, which
        // here means that HUD part is hidden.
        return MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(new PoseStack(), 0, Game.mc().m_91268_(), type));
    }

    /**
     * Hold the entity and first sound of the latest spawnSound call, for checks the returned
     * string cannot carry.
     */
    private static ItemEntity spawned;
    private static SoundInstance heard;

    /**
     * Spawns an empty item entity tagged "sound" plus the given tags, away blocks along x from the
     * local player. It returns the first sound played after the spawn as "location volume pitch",
     * or "none".
     */
    private static String spawnSound(double away, String... tags) {
        var lp = Game.mc().f_91074_;
        ItemEntity e = spawned = new ItemEntity(Game.level(), lp.m_20185_() + away, lp.m_20186_(), lp.m_20189_(), ItemStack.f_41583_);
        e.m_20049_("sound");
        for (String t : tags) e.m_20049_(t);
        int n = played().size();
        Game.level().m_7967_(e);
        heard = played().size() == n ? null : played().get(n);
        return heard == null ? "none" : join(heard.m_7904_(), heard.m_7769_(), heard.m_7783_());
    }

    @Test
    void soundEntitiesPlayTheirSoundFromThemselves() {
        try {
            int n = played().size();
            // Tags carry the sound id, volume and pitch; "inside" chooses the inside variant.
            assertEquals("wf:ui.notification 0.5 1.5", spawnSound(3, "id_UI_NOTIFICATION", "volume_0.5", "pitch_1.5", "inside"));
            assertEquals(n + 1, played().size()); // from the client's world only, not again from the server's
            Entity e = spawned;
            SoundInstance s = heard;
            // The sound starts at the entity's x, and after the entity moves 5 blocks and one tick
            // it reports the new x.
            assertEquals(e.m_20185_(), s.m_7772_());
            e.m_6034_(e.m_20185_() + 5, e.m_20186_(), e.m_20189_());
            Game.tick(1);
            assertEquals(e.m_20185_(), s.m_7772_());
            // Once the entity is discarded and a tick passes, the AudioSource's m_7801_ returns
            // true.
            e.m_142687_(Entity.RemovalReason.DISCARDED);
            Game.tick(1);
            assertTrue(((AudioSource) s).m_7801_());

            // Without an id tag no sound plays.
            assertEquals("none", spawnSound(3, "volume_0.5"));
            // With "far" at 150 blocks the plain UI_SUCCESS sound still plays. At 250 blocks
            // nothing plays, per the existing note.
            assertEquals("wf:ui.success 1.0 1.0", spawnSound(150, "id_UI_SUCCESS", "far"));
            assertEquals("none", spawnSound(250, "id_UI_SUCCESS", "far")); // no UI_SUCCESS_FAR: logged
            // In a vehicle, the inside variant of the 2300 rpm loop is the one heard.
            Utils.setPlayerData(new PlayerData().setVehicle(1));
            assertEquals("wf:vehicle.stuka.engine.inside.2300rpm 1.0 1.0", spawnSound(3, "id_STUKA_ENGINE_LOOP_2300RPM", "inside"));
        } finally {
            Utils.setPlayerData(new PlayerData());
            // Discards every sound-tagged entity still in the level so later tests do not hear
            // them.
            for (Entity e : Game.level().m_142646_().m_142273_()) if (e.m_19880_().contains("sound")) e.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }

    /**
     * Reads a field declared on Particle itself by reflection and widens it to double.
     */
    private static double field(Particle p, String name) throws Exception {
        Field f = Particle.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.getDouble(p);
    }

    @Test
    void eachParticleTypeMovesAndFadesOverItsLife() throws Exception {
        var engine = Game.mc().f_91061_;
        Map<Particle, Class<?>> made = new HashMap<>();
        // Spawns one particle of each of the seven registered types at 0, 100, 0 with 0.1 speed
        // along x. Each particle is mapped to the class it must come out as.
        Map.of(SMOKE_PARTICLE, SmokeParticle.class, DUST_PARTICLE, DustParticle.class, MUZZLE_FLASH_PARTICLE, MuzzleFlashParticle.class,
                SMOKE_PUFF_PARTICLE, SmokePuffParticle.class, BULLET_SMOKE_PARTICLE, BulletSmokeParticle.class,
                ROCKET_TRAIL_PARTICLE, RocketTrailParticle.class, SPARKLE_PARTICLE, SparkParticle.class)
                .forEach((type, cls) -> made.put(engine.m_107370_(type.get(), 0, 100, 0, 0.1, 0, 0), cls));
        Game.tick(2);
        for (Map.Entry<Particle, Class<?>> m : made.entrySet()) {
            Particle p = m.getKey();
            assertEquals(m.getValue(), p.getClass());
            // After two ticks f_107212_ is past 0.1. The offset of f_107213_ from the spawn height
            // 100 has the opposite sign to f_107226_.
            assertTrue(field(p, "f_107212_") > 0.1);
            assertEquals(-Math.signum(field(p, "f_107226_")), Math.signum(field(p, "f_107213_") - 100), 0);
            // f_107230_ is 1 - 2 / m_107273_(). For a particle whose m_107273_() is 20 that is 1 -
            // 2/20 = 0.9.
            assertEquals(1 - 2.0 / p.m_107273_(), field(p, "f_107230_"), 1e-6);
        }
        // 63 ticks in total outlast every type's life, so each is removed and gone from the
        // engine's list.
        Game.tick(61);
        for (Particle p : made.keySet()) assertFalse(p.m_107276_() || engine.getParticles().contains(p));
    }

    /**
     * Builds a PlayerData line of ';'-separated fields with zoom, shake and sensitivity as
     * parameters. Numbers such as 35 for 0.35 fog, 12345 for 123.45 rotation, 250 for 2.5 shake
     * and 150 for 1.5 sensitivity are hundredths. The sounds field is a fixed encoded value that
     * the decoding test checks.
     */
    private static String raw(int zoom, String shake, int sens) {
        String sounds = "1<wf:gun\u0102\u017aDshot<1.5>2.5>3.5<1.25<0.5<true<20<90,2<b<0>0>0<1<1<false<0<0";
        return "3;" + zoom + ";4;2;35;10,20,30;12345,-150;" + shake + ";1.5,2.5,3.5;4,5,6;7,8;0.5,0.25;TRUE;" + sounds + ";" + sens;
    }

    /**
     * Joins with spaces and prints int and double arrays as lists, so expected values can be
     * written as one string.
     */
    private static String join(Object... parts) {
        return Arrays.stream(parts).map(p -> p instanceof double[] d ? Arrays.toString(d)
                : p instanceof int[] i ? Arrays.toString(i) : String.valueOf(p)).collect(Collectors.joining(" "));
    }

    @Test
    void playerDataDecodesAndTheTimerAppliesZoomAndTitle() throws Exception {
        PlayerData pd = PlayerData.as(raw(2, "250", 150));
        assertEquals("3 2 4 2 0.35 [10, 20, 30] [123.45, -1.5] 2.5 [1.5, 2.5, 3.5] [4.0, 5.0, 6.0] [7.0, 8.0] [0.5, 0.25] true 1.5",
                join(pd.getGunInHand(), pd.getZoom(), pd.getMaxZoom(), pd.getVehicle(), pd.getFogDensity(), pd.getFogColors(), pd.getRotation(),
                        pd.getCameraShake(), pd.getPos(), pd.getHeadPos(), pd.getForcedHeadPos(), pd.getRecoil(), pd.isProne(), pd.getSens()));
        WFSound.Source s = pd.getWorldSounds().get(0);
        assertEquals("2 1 wf:gun.shot 1.5 2.5 3.5 1.25 0.5 true 20 90",
                join(pd.getWorldSounds().size(), s.id, s.file, s.loc.x, s.loc.y, s.loc.z, s.pitch, s.volume, s.loop, s.time, s.angle));
        // A shake of "x" cannot be read. Rotation, before it, keeps its value, while the checked
        // fields after it fall back to 0, zeros, no sounds and sensitivity 1.0.
        PlayerData bad = PlayerData.as(raw(2, "x", 150));
        assertEquals("[123.45, -1.5] 0.0 [0.0, 0.0, 0.0] 0 1.0",
                join(bad.getRotation(), bad.getCameraShake(), bad.getForcedHeadPos(), bad.getWorldSounds().size(), bad.getSens()));
        // Emptying the sounds field gives no world sounds, and the sensitivity after it is still
        // read as 1.5.
        PlayerData quiet = PlayerData.as(raw(2, "250", 150).replaceFirst(";[^;]*;150$", ";;150")); // no sounds playing
        assertEquals("0 1.5", join(quiet.getWorldSounds().size(), quiet.getSens()));

        var o = Game.mc().f_91066_;
        double fov = o.f_92068_, sens = o.f_92053_;
        try {
            Utils.setPlayerData(pd);
            // Zoom 2 halves the field of view, for example 70 becomes 35.
            await(() -> o.f_92068_ == fov / 2);
            Utils.setPlayerData(PlayerData.as(raw(0, "250", 150)));
            // Zoom 0 restores the field of view, and sensitivity 150 scales the mouse sensitivity
            // by 1.5.
            await(() -> o.f_92068_ == fov && o.f_92053_ == sens * 1.5);
            // After a manual change to 90 with zoom still 0, a new sensitivity of 200 applies ×2
            // but leaves the field of view at 90.
            o.f_92068_ = 90;
            Utils.setPlayerData(PlayerData.as(raw(0, "250", 200)));
            await(() -> o.f_92053_ == sens * 2);
            assertEquals(90, o.f_92068_); // reset only once
            // Ticks until the window title is set.
            await(() -> {
                Game.tick(1);
                return "Warfront v1.1.2 - Minecraft 1.18.2".equals(Game.mc().m_91268_().getTitle());
            });
            assertSame(Thread.currentThread(), Game.mc().m_91268_().titleThread); // set on the game's thread, not the timer's
        } finally {
            // Clears the data and restores the field of view, then waits for the timer to put
            // sensitivity back.
            Utils.setPlayerData(new PlayerData());
            o.f_92068_ = fov;
            await(() -> o.f_92053_ == sens);
        }
    }
}
