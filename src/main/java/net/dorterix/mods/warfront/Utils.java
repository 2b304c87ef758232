/*
 * Static helpers for the mod. They write fields through reflection and Unsafe, download images and
 * text over HTTP into textures, and parse a remote status text into a Data record with a ban list.
 * They also keep per-player numbers in scoreboard objectives and apply radiation effects whose
 * thresholds match the colours of getRadColor. The remaining helpers play sounds, build ore
 * placement lists and do small geometry. Shared state is the images map, the Unsafe handle and
 * playerData, all of which are filled or changed through the methods here.
 */
package net.dorterix.mods.warfront;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ServerAdvancementManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Score;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.dorterix.mods.warfront.client.PlayerData;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.IOUtils;
import org.lwjgl.opengl.GL11;

import sun.misc.Unsafe;

public class Utils {

    private static Unsafe unsafe;

    static {
        try {
            Field unsafeField = Unsafe.class.getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            unsafe = (Unsafe) unsafeField.get(null);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        playerData = new PlayerData();
    }

    /**
     * Returns a value in [min, max), so rand(3, 7) yields 3 to 6. max must exceed min, or nextInt
     * throws IllegalArgumentException.
     */
    public static int rand(int min, int max){
       return new Random().nextInt(max - min) + min;
    }

    public static Entity findSound(int id)
    {
       return Minecraft.m_91087_().f_91073_.m_6815_(id);
    }

    /**
     * Textures keyed by name. addTexture replaces any earlier entry under the same name, and
     * bindTexture fails with a NullPointerException for a name never added.
     */
    public static Map<String, DynamicTexture> images = Maps.newHashMap();
    public static void addTexture(String name, String base64)
    {
        try {
            // The decoding IOException is rethrown unchecked, so callers need no throws clause.
            images.put(name, new DynamicTexture(NativeImage.m_85060_(base64)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Reads the whole response into memory before encoding it, so the result is the full body as
     * one Base64 string.
     */
    public static String getBase64EncodedImage(String imageURL) throws IOException {

        // Open a URL Stream
        URL url = new URL(imageURL);
        InputStream is = url.openStream();

        byte[] bytes = IOUtils.toByteArray(is);
        is.close();
        return Base64.encodeBase64String(bytes);
    }

    public static void bindTexture(String name)
    {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, images.get(name).m_117963_());
    }

    public static void width(double width, double windowWidth)
    {
    }

    // Writes a static (possibly final) field directly through Unsafe
    public static void setFinalStatic(Field field, Object newValue) throws Exception {
        // The static base and offset locate the field's storage directly. putObject stores a
        // reference, so the field must have a reference type.
        Object fieldBase = unsafe.staticFieldBase(field);
        long fieldOffset = unsafe.staticFieldOffset(field);
        unsafe.putObject(fieldBase, fieldOffset, newValue);
    }

    public static void setFinalPrivate(Item item,
                                 String fieldName,
                                 Object value)
            throws NoSuchFieldException,
            IllegalAccessException {
        // Only fields declared on Item itself are found, not ones from subclasses, and an unknown
        // name throws NoSuchFieldException. The value is written on the object returned by
        // item.m_5456_(), not necessarily on item.
        Field field = Item.class.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(item.m_5456_(), value);
    }

    public static ResourceLocation makeImage(String url) throws IOException {
        // The image is downloaded, encoded to Base64 and decoded again by NativeImage.m_85060_.
        // The texture manager then receives it with the prefix "profile" and returns the location
        // handed back to the caller.
        DynamicTexture texture = new DynamicTexture(NativeImage.m_85060_(getBase64EncodedImage(url)));
        TextureManager textureManager = Minecraft.m_91087_().m_91097_();
        ResourceLocation resourceLocation = textureManager.m_118490_("profile", texture);
        texture.m_117985_();
        textureManager.m_174784_(resourceLocation);
        return resourceLocation;
    }

    public static String getWebsiteContent(String address) throws IOException {
        try {
            URL url = new URL(address);
            URLConnection con = url.openConnection();
            InputStream in = con.getInputStream();
            String encoding = con.getContentEncoding();
            // A response without a content encoding header is read as UTF-8.
            encoding = encoding == null ? "UTF-8" : encoding;
            String body = IOUtils.toString(in, encoding);
            in.close();
            return body;
        } catch (Throwable t) {
            t.printStackTrace();
            throw new IOException();
        }
    }

    /**
     * Keeps the ban list as the raw comma-separated text and parses it again on every
     * getBannedPlayers, getBan or toString call.
     */
    public static class Data
    {
        String ip;
        String version;
        String banned;

        Data(String ip, String version, String bannedPlayers)
        {
            this.ip = ip;
            this.version = version;
            this.banned = bannedPlayers;
        }
        public String getIp() {
            return ip;
        }

        public String getVersion() {
            return version;
        }

        public List<Ban> getBannedPlayers() {
            List<Ban> list = new ArrayList<>();
            // Each non-blank entry is "uuid:reason", so "a:spam, ,b:" gives bans a/"spam" and
            // b/"". The -1 limit keeps the empty reason of "b:", and a reason with further colons
            // keeps only the part before the second colon. An entry without a colon throws
            // ArrayIndexOutOfBoundsException.
            for (String entry : banned.split(","))
            {
                if (entry.trim().isEmpty()) continue;
                list.add(new Ban(entry.split(":")[0].trim(), entry.split(":", -1)[1].trim()));
            }
            return list;
        }
        @Override
        public String toString()
        {
            String bansString = "";
            for (Ban ban : getBannedPlayers()) bansString += ban.uuid+":"+ban.reason+",";
            // Drops the separator after the last ban, giving "{a:spam,b:}" rather than
            // "{a:spam,b:,}".
            if (bansString.endsWith(",")) bansString = bansString.substring(0, bansString.length()-1);
            return "[Data; ip: "+ip+" version: "+version+" bans: {"+bansString+"}]";
        }
        public Ban getBan(String uuid){
            for (Ban ban : getBannedPlayers())
            {
                // Hyphens are removed only from the stored uuid before a case-insensitive compare,
                // so "AB-CD" matches "abcd" but not "ab-cd". Returns null when nothing matches.
                if (ban.uuid.replaceAll("-", "").equalsIgnoreCase(uuid))
                {
                    return ban;
                }
            }
            return null;
        }
        /**
         * An inner class, so each Ban is tied to a Data instance. Only the uuid is trimmed here,
         * because getBannedPlayers trims the reason itself.
         */
        public class Ban
        {
            String uuid;
            String reason;

            public Ban(String uuid, String reason)
            {
                this.uuid = uuid.trim();
                this.reason = reason;
            }

            public String getReason() {
                return reason;
            }

            public String getUuid() {
                return uuid;
            }
        }
        public static Data get()
        {
            try {
              // The setting wf.cloud.url points the status file elsewhere, e.g. at this machine.
              return parseData(Utils.getWebsiteContent(System.getProperty("wf.cloud.url", "http://warfront-cloud.example/warfront/index.txt")));
            } catch (IOException | ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
                // A failed download or a key missing from the text, which parseData reports as
                // ArrayIndexOutOfBoundsException, yields an empty Data whose ban list is empty.
                return new Data("", "", "");
            }
        }

    }
    public static Data parseData(String result)
    {
        // Each value is the text after the first "key=" up to the next ";". For
        // "ip=host;version=2;bans=u1:spam;" this gives "host", "2" and "u1:spam". A missing key
        // leaves split with one element, and index 1 then throws.
        String ip = result.split("ip=")[1].split(";")[0].trim();
        String version = result.split("version=")[1].split(";")[0].trim();
        String bannedPlayers = result.split("bans=")[1].split(";", -1)[0].trim();
        return new Data(ip, version, bannedPlayers);
    }

    public static final int MAX_BLOOD = 4800;
    /**
     * Blood and blood loss live as Score values under the "bloodLevel" and "bloodLoseLevel"
     * objectives, keyed by the player's m_6302_(). These four accessors only read or write that
     * number.
     */
    public static int getBlood(Player sp)
    {
        return sp.m_36329_().m_83471_(sp.m_6302_(), sp.m_36329_().m_83469_("bloodLevel")).m_83400_();
    }
    public static void setBlood(Player sp, int value)
    {
        sp.m_36329_().m_83471_(sp.m_6302_(), sp.m_36329_().m_83469_("bloodLevel")).m_83402_(value);
    }
    public static int getBloodLose(Player sp)
    {
        return sp.m_36329_().m_83471_(sp.m_6302_(), sp.m_36329_().m_83469_("bloodLoseLevel")).m_83400_();
    }
    public static void setBloodLose(Player player, int value)
    {
        player.m_36329_().m_83471_(player.m_6302_(), player.m_36329_().m_83469_("bloodLoseLevel")).m_83402_(value);
    }
    public static void experienceRads(ServerPlayer sp, double rads, boolean hasBlindingItem, boolean hasFlameItem)
    {
        Random random = new Random();
        // When this check holds, rads becomes 0 and no branch below applies.
        if (sp.f_8941_.m_9295_())
        {
            rads = 0;
        }
        // From 500 rads, every amplifier below gains 1 and each roll's denominator is halved. At
        // 550 rads the three rolls are 1 in 100 instead of 1 in 200.
        int add = rads >= 500d ? 1 : 0;
        int divide = rads >= 500d ? 2 : 1;
        if (rads >= 200d)
        {
            if (random.nextInt(200/divide) == 0)
            {
               sp.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 140, 0+add, true, true, false));
            }
            if (random.nextInt(200/divide) == 0)
            {
                sp.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 600, 2+add, true, true, false));
            }
            if (random.nextInt(200/divide) == 0)
            {
                for (ServerPlayer sp1 : WarfrontMod.getMinecraftServer().m_6846_().m_11314_())
                {
                    // Every player in the server list receives the same encoded string carrying
                    // the irradiated player's position, volume 3 and pitch 1.
                    sp1.m_6352_(new TextComponent(Utils.getSoundString(sp.m_20185_(), sp.m_20186_(), sp.m_20189_(), "wf:entity.player.vomit", 3f, 1f)), Util.f_137441_); // very hacky way of playing sound
                }
            }

        }
        // Extra amplifier steps start at 400, 600 and 900 rads. At 650 rads the 300-rad effect
        // gets amplifier weakLvl 1 + add 1 = 2.
        int weakLvl = rads >= 400d ? 1 : 0;
        int slowLvl = rads >= 600d ? 1 : 0;
        int witherLvl = rads >= 900d ? 1 : 0;
        if (rads >= 300d)
        {
            // 125/divide uses integer division, so the chance becomes 1 in 62 from 500 rads.
            if (random.nextInt(125/divide) == 0)
                sp.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 300, weakLvl+add, true, true, false));
        }
        if (rads >= 400d)
        {
            if (random.nextInt(100/divide) == 0)
                sp.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 300, slowLvl+add, true, true, false));
        }
        if (rads >= 350d)
        {
           // Unlike the rolls above, both item-driven effects apply on every call once rads reach
           // 350.
           if(hasFlameItem) sp.m_7311_(100);
           if (hasBlindingItem) sp.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0, true, true, false));
        }
        if (rads >= 800d)
        {
            // Applied on every call from 800 rads, with amplifier 0 until witherLvl rises at 900.
            sp.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 60, witherLvl, true, true, false));
        }
        if (rads >= 1000d)
        {
            ServerAdvancementManager advancementManager = WarfrontMod.getMinecraftServer().m_129889_();
            Advancement adv = advancementManager.m_136041_(new ResourceLocation("wf:yay_radiation"));
            AdvancementProgress progress = sp.m_8960_().m_135996_(adv);
            // Awards each remaining criterion so the wf:yay_radiation advancement completes, then
            // deals 60 damage on every call at 1000 rads or more.
            if(!progress.m_8193_()) {
                for(String s : progress.m_8219_()) {
                    sp.m_8960_().m_135988_(adv, s);
                }
            }
            sp.m_6469_(new DamageSource("radiation"), 60);
        }
    }
    private static String getSoundString(double x, double y, double z, String soundName, float volume, float pitch)
    {
        // Fields are joined with ";", and "rnd" is appended to the pitch without a separator.
        // (1.0, 64.0, 2.5, "wf:x", 3f, 1f) gives "playSound2;1.0;64.0;2.5;wf:x;3.0;1.0rnd".
        return "playSound2;" +
                x +
                ";" +
                y +
                ";" +
                z +
                ";" +
                soundName +
                ";" +
                volume +
                ";" +
                pitch + "rnd";
    }
    public static class GuiUtils {
        public static  ChatFormatting getRadColor(double rad)
        {
            // Lower bounds are inclusive and use the same thresholds as experienceRads, so 200 is
            // yellow while 199.9 is green.
            if (rad >= 1000d)
            {
                return ChatFormatting.BLACK;
            }
            else if (rad >= 800d)
            {
                return ChatFormatting.DARK_RED;
            }
            else if (rad >= 600d)
            {
                return ChatFormatting.RED;
            }
            else if (rad >= 400d)
            {
                return ChatFormatting.GOLD;
            }
            else if (rad >= 200d)
            {
                return ChatFormatting.YELLOW;
            }
            else
            {
                return ChatFormatting.GREEN;
            }
        }
    }
    public static void playSound(LocalPlayer player, double x, double y, double z, ResourceLocation location, SoundSource source, float volume, float pitch, boolean delayed)
    {
        WarfrontMod.LOGGER.debug("Playing sound "+location.m_135815_()+" at X: "+x+" Y: "+y+" Z: "+z+" source: "+source.m_12676_() + " volume: "+volume + " pitch: "+pitch+ " delayed: "+delayed);
        // Each call creates its own one-thread scheduler. With delayed set, the wait is six
        // milliseconds per unit of distance from player.m_146892_(), so 50 units gives 300 ms, and
        // otherwise the sound is queued at once.
        final SimpleSoundInstance simplesoundinstance = new SimpleSoundInstance(new SoundEvent(location), source, volume, pitch, x, y, z);
        ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
        scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                Minecraft.m_91087_().m_91106_().m_120367_(simplesoundinstance);
            }
        }, delayed ? (long)(new Vec3(x, y, z).m_82554_(player.m_146892_())*6) : 0, TimeUnit.MILLISECONDS);
        // The already scheduled task still runs; the thread ends afterwards
        scheduler.shutdown();
    }

    public static void setPlayerScore(Entity entity, String obj, int score) {
        // A null or non-player entity is ignored.
        if (entity==null)
            return;
        if (entity instanceof Player player) {
            Scoreboard scoreboard = player.m_36329_();
            Objective objective = scoreboard.m_83477_(obj);
            if (objective == null) {
                // A missing objective is created, with its name as display text and integer
                // rendering, before the score is written. getPlayerScore never creates one.
                objective = scoreboard.m_83436_(obj, ObjectiveCriteria.f_83588_, new TextComponent(obj),
                        ObjectiveCriteria.RenderType.INTEGER);
            }
            Score entry = scoreboard.m_83471_(player.m_6302_(), objective);
            entry.m_83402_(score);
        }
    }
    public static List<PlacementModifier> orePlacement(PlacementModifier frequency, PlacementModifier heightRange) {
        // Modifiers run in list order: frequency, square spread, height range, then the biome
        // filter. commonOrePlacement supplies a count and rareOrePlacement a rarity chance as the
        // frequency.
        return List.of(frequency, InSquarePlacement.m_191715_(), heightRange, BiomeFilter.m_191561_());
    }

    public static List<PlacementModifier> commonOrePlacement(int count, PlacementModifier heightRange) {
        return orePlacement(CountPlacement.m_191628_(count), heightRange);
    }

    public static List<PlacementModifier> rareOrePlacement(int chance, PlacementModifier heightRange) {
        return orePlacement(RarityFilter.m_191900_(chance), heightRange);
    }

    public static int getPlayerScore(Entity entity, String obj) {
        // Returns 0 for a null entity, a non-player or an absent objective.
        if (entity==null)
            return 0;
        if (entity instanceof Player) {
            return new Object() {
                public int getScore(String score, Entity target) {
                    if (target instanceof Player player) {
                        Scoreboard scoreboard = player.m_36329_();
                        Objective objective = scoreboard.m_83477_(score);
                        if (objective != null) {
                            Score entry = scoreboard.m_83471_(player.m_6302_(), objective);
                            return entry.m_83400_();
                        }
                    }
                    return 0;
                }
            }.getScore(obj, entity);
        }
        return 0;
    }
    public static void sendCommand(String cmd)
    {
        System.out.println("send command "+cmd);
        // sendMessage drops the command silently when the local player's m_21224_() is true.
        sendMessage("/"+cmd);
    }
    public static void sendMessage(String msg)
    {
        if (!Minecraft.m_91087_().f_91074_.m_21224_())
            Minecraft.m_91087_().f_91074_.m_108739_(msg);
    }
    public static double mapNumber(double value, double rangeMin, double rangeMax, double resultMin, double resultMax){
        // Maps linearly without clamping, so mapNumber(5, 0, 10, 0, 100) is 50 and 15 maps to 150.
        // Equal range bounds divide by zero and give Infinity or NaN.
        return (value - rangeMin) / (rangeMax - rangeMin) * (resultMax - resultMin) + resultMin;
    }
    public static double distanceTo(Vec3 start, Vec3 end)
    {
        // Euclidean distance: the square root of the summed squared differences of the three
        // components.
        return Math.sqrt(Math.pow(start.f_82479_-end.f_82479_, 2) +
                Math.pow(start.f_82480_-end.f_82480_, 2) +
                    Math.pow(start.f_82481_-end.f_82481_, 2));
    }

    public static float getAngle(Vec2 from, Vec2 to) {
        // For from (0, 0) and to (1, 1), atan2(-1, -1) gives -135, which becomes 225. When
        // to.f_82471_ is zero or less, the sum replaces the difference in the first argument.
        // Negative angles are shifted by 360, so the result lies in [0, 360).
        float angle = (float) Math.toDegrees(Math.atan2(from.f_82471_ - to.f_82471_, from.f_82470_ - to.f_82470_));
        if (to.f_82471_ <= 0.0f) {
            angle  = (float) Math.toDegrees(Math.atan2(from.f_82471_+ to.f_82471_ , from.f_82470_ - to.f_82470_));
        }

        if(angle < 0){
            angle += 360;
        }

        return angle;
    }
    public static PlayerData getPlayerData()
    {
        return playerData;
    }
    public static void setPlayerData(PlayerData pd)
    {
        playerData = pd;
    }
    /**
     * Shared by both accessors. The declaration has no initializer, so the PlayerData created in
     * the static block is kept until setPlayerData replaces it, and null is accepted.
     */
    static PlayerData playerData;
}
