/*
 * Bootstraps the mod when the loader constructs it. It initializes GeckoLib and Mixin, fills a
 * static changelog map, creates four creative tabs, puts setup and inter-mod listeners on the mod
 * event bus, and hands each deferred registry to that bus. On a dedicated server it configures the
 * SimpleRPC server. On a client it configures SimpleRPC and starts two timers whose background
 * threads write shared static state: one refreshes the Cloud flags every five seconds, the other
 * applies zoom from player data. PACKET_HANDLER and addNetworkMessage give message classes
 * sequential discriminators on one channel.
 */
package net.dorterix.mods.warfront;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import me.hypherionmc.simplerpc.SimpleRPCClient;
import me.hypherionmc.simplerpc.SimpleRPCServer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLConfig;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.server.ServerLifecycleHooks;
import net.dorterix.mods.warfront.client.ServerPinger;
import net.dorterix.mods.warfront.client.Zoom;
import net.dorterix.mods.warfront.client.gui.LaunchPadGUIScreen;
import net.dorterix.mods.warfront.client.gui.PressScreen;
import net.dorterix.mods.warfront.client.gui.TitleScreen;
import net.dorterix.mods.warfront.client.renderer.CameraManager;
import net.dorterix.mods.warfront.packets.KeyPressedPacket;
import net.dorterix.mods.warfront.registry.BlockEntityRegistry;
import net.dorterix.mods.warfront.registry.BlockRegistry;
import net.dorterix.mods.warfront.registry.EntityRegistry;
import net.dorterix.mods.warfront.registry.ItemRegistry;
import net.dorterix.mods.warfront.registry.KeyRegistry;
import net.dorterix.mods.warfront.registry.MenuRegistry;
import net.dorterix.mods.warfront.registry.ParticleRegistry;
import net.dorterix.mods.warfront.registry.SoundRegistry;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;

import software.bernie.geckolib3.GeckoLib;

@Mod("wf")
public class WarfrontMod {
    /**
     * Keyed by version label; each value is that version's lines joined by addToChangelog. Static,
     * so every reader shares the one map.
     */
    public static Map<String, String> changelog = new HashMap<>();

    /**
     * Appends "/l/" after every line, the last one included, so {"a", "", "b"} is stored as
     * "a/l//l/b/l/". An empty array stores "". Reusing a version key replaces the earlier entry.
     */
    void addToChangelog(String version, String[] lines) {
        String full = "";
        for (String s : lines) full += s + "/l/";
        changelog.put(version, full);
    }
    public static class Config {
        public static boolean debug = false;
        public static int debugLevel = 0;
    }
    /**
     * These four tabs are assigned in the constructor and stay null until the mod instance exists.
     */
    public static CreativeModeTab TAB_WEAPONS;
    public static CreativeModeTab TAB_RESOURCES;
    public static CreativeModeTab TAB_BLOCKS;
    public static CreativeModeTab TAB_VEHICLES;

    public static final String MOD_ID = "wf"; // Warfront
    public static final String MOD_VERSION = "1.1.2"; // Warfront

    public static final Logger LOGGER = LogManager.getLogger("Warfront");

    public static CameraManager cameraManager = new CameraManager();
    public static Zoom zoom;
    /**
     * Static values shared with the zoom timer, which overwrites zoom from player data on each
     * run, adds zoomS to it while zoomed, and reads fov to restore the view.
     */
    public class Storage {
        public static double fov = 0.0;
        public static double sens = 0.0;
        public static double _sens = 0.0;
        public static double _fov = 0.0;

        public static float zoom = 0.0f;
        public static float zoomS = 0.0f;
    }
    /**
     * Read and written only by the zoom timer's task, which tracks whether the previous run had
     * zoom active.
     */
    boolean zoomed = false;
    /**
     * Both sides of PACKET_HANDLER accept only this exact string, so a peer reporting any other
     * version is rejected.
     */
    private static final String PROTOCOL_VERSION = "1";

    /**
     * The order matters here: the libraries are initialized before the mixin config is added, and
     * the tabs are created before the registries are attached to the bus.
     */
    public WarfrontMod() {
        GeckoLib.initialize();
        MixinBootstrap.init();
        Mixins.addConfiguration(MOD_ID + ".mixins.json");

        addToChangelog("1.0.0 (BETA)", new String[]{
                "Version 1.0.0 BETA is the first version of Warfront!",
                "",
                "Nothing much to say, just expect a lot of bugs."
        });

        addToChangelog("1.2.0 (BETA)", new String[] {
                "Some bug fixes, some additions and main menu tweaks.",
                "- Added icons for Youtube, Discord and our website.",
                "- Added popups in the main menu",
                "- Added hover sound for buttons.",
                "- Added radiation.",
                "- Added \"Yay! Radiation\" achievement (when a player experiences 1000+ /l/RAD/s).",
                "- Added textures for ghillie suit items (helmet, chestplate, boots).",
                "- Added server status to the main menu (bottom center).",
                "- Added new sounds.",
                "- Added new items.",
                "- Added a new, experimental gun; AK-47.",
                "- Added recoil effect.",
                "- Added new blocks.",
                "- Added Burner Press.",
                "- Added Launch Pad (does not work for now).",
                "- Added colors for country prefixes (in chat).",
                "- Better bullet physics."
        });

        // Each call to getGroupCountSafe takes the next free tab index at that moment. The icon
        // method runs only when the icon is requested, so the registry object is resolved then and
        // not during construction.
        TAB_WEAPONS = new CreativeModeTab(CreativeModeTab.getGroupCountSafe(), "warfront_weapons") {
            @Override
            public ItemStack m_6976_() {
                return new ItemStack(ItemRegistry.AK47.get());
            }
        };
        TAB_RESOURCES = new CreativeModeTab(CreativeModeTab.getGroupCountSafe(), "warfront_resources") {
            @Override
            public ItemStack m_6976_() {
                return new ItemStack(ItemRegistry.INGOT_SCHRABIDIUM.get());
            }
        };
        TAB_BLOCKS = new CreativeModeTab(CreativeModeTab.getGroupCountSafe(), "warfront_blocks") {
            @Override
            public ItemStack m_6976_() {
                return new ItemStack(BlockRegistry.ORE_TITANIUM.get());
            }
        };
        // Uses the same titanium ore icon as the blocks tab.
        TAB_VEHICLES = new CreativeModeTab(CreativeModeTab.getGroupCountSafe(), "warfront_vehicles") {
            @Override
            public ItemStack m_6976_() {
                return new ItemStack(BlockRegistry.ORE_TITANIUM.get());
            }
        };

        // Register the setup method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);

        // Register the enqueueIMC method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::enqueueIMC);
        // Register the processIMC method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::processIMC);
        // Register entity attributes
        FMLJavaModLoadingContext.get().getModEventBus().addListener(EntityRegistry::registerAttributes);
        // The client setup listener is added only under the client dist, so a dedicated server
        // never runs the client screen or icon code.
        if(isClientSide()){
            FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onClientSetupEvent);

        }
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();


        // Each deferred register only attaches to the mod bus here; its entries are created later,
        // when the bus fires the matching registry events.
        EntityRegistry.REGISTRY.register(bus);
        ItemRegistry.REGISTRY.register(bus);
        BlockRegistry.REGISTRY.register(bus);
        MenuRegistry.REGISTRY.register(bus);
        BlockEntityRegistry.REGISTRY.register(bus);
        SoundRegistry.REGISTRY.register(bus);
        ParticleRegistry.REGISTRY.register(bus);

        // Register ourselves for server and other game events we are interested in
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new Events());


        // This is true only for a dedicated server. The integrated server used in single player
        // runs under the client dist and takes the client branch below.
        if (isServerSide()) {
            SimpleRPCServer.init();
            SimpleRPCServer.serverConfig.multi_player.description = "Playing Warfront";

            SimpleRPCServer.serverConfig.multi_player.largeImageKey = "logo_sm";

        }


        if (isClientSide()) {
            MinecraftForge.EVENT_BUS.register(new Events.Client());


            SimpleRPCClient.init(Minecraft.m_91087_(), Minecraft.m_91087_().f_91066_);

            // Polls version, ban and server status every 5 seconds
            Timer timerforUpdating = new Timer();
            // Runs on the Timer's own thread, first at once and then every 5000 ms. isUpToDate is
            // a case-insensitive match, so a fetched "1.1.2" equals MOD_VERSION.
            timerforUpdating.schedule(new TimerTask() {
                @Override
                public void run() {
                    String uuid = Minecraft.m_91087_().m_91094_().m_92545_();
                        Utils.Data data = Utils.Data.get();
                        Cloud.isUpToDate = data.getVersion().equalsIgnoreCase(MOD_VERSION);

                        Cloud.isBanned = data.getBan(uuid) != null;
                        if (Cloud.isBanned) {
                            // A ban reason that differs from the stored one clears notifiedOfBan,
                            // so the check below rebuilds the title screen widgets. With the same
                            // reason and the flag already set, no rebuild happens.
                            if (!Cloud.banReason.equalsIgnoreCase(data.getBan(uuid).getReason())) Cloud.notifiedOfBan = false;
                            Cloud.banReason = data.getBan(uuid).getReason();

                            if (Minecraft.m_91087_().f_91080_ instanceof TitleScreen titleScreen) {
                                    if (!Cloud.notifiedOfBan) titleScreen.rebuildWidgets();

                            }

                        }

                        // Any Throwable from pinging or from get() marks the server offline.
                        // playersOnline then keeps the value from the last successful ping.
                        try {
                            Cloud.playersOnline =  ServerPinger.ping(data.getIp()).get().getPlayers();
                            Cloud.serverOnline = true;
                        } catch (Throwable t) { Cloud.serverOnline = false; }

                        // The stats are refreshed on every run while the title screen is open,
                        // whatever the ban or version state.
                        if (Minecraft.m_91087_().f_91080_ instanceof TitleScreen titleScreen) titleScreen.updateStats();


                        // Cloud.version is written only when the versions differ; when they match
                        // it keeps its earlier value.
                        if (!Cloud.isUpToDate) {
                            if (Minecraft.m_91087_().f_91080_ instanceof TitleScreen titleScreen) {
                                if (!Cloud.notifiedOfUpdate) titleScreen.rebuildWidgets();

                            }
                            Cloud.version = data.getVersion();
                        }
                }

            }, 0, 5000);

            // Discord application id
            SimpleRPCClient.rpcCore.getClientConfig().general.discordid = 0L;

            SimpleRPCClient.rpcCore.getClientConfig().init.description = "Playing Warfront uwu";
            SimpleRPCClient.rpcCore.getClientConfig().init.state = "Game Loading";
            SimpleRPCClient.rpcCore.getClientConfig().init.largeImageKey = "logo_sm";

            SimpleRPCClient.rpcCore.getClientConfig().main_menu.description = "Playing Warfront uwu";
            SimpleRPCClient.rpcCore.getClientConfig().main_menu.state = "In Main Menu";
            SimpleRPCClient.rpcCore.getClientConfig().main_menu.largeImageKey = "logo_sm";

            SimpleRPCClient.rpcCore.getClientConfig().multi_player.description = "Playing Warfront uwu";
            SimpleRPCClient.rpcCore.getClientConfig().multi_player.state = "In Multiplayer";
            SimpleRPCClient.rpcCore.getClientConfig().multi_player.largeImageKey = "logo_sm";

            SimpleRPCClient.rpcCore.getClientConfig().single_player.description = "Playing Warfront uwu";
            SimpleRPCClient.rpcCore.getClientConfig().single_player.state = "In Singleplayer";
            SimpleRPCClient.rpcCore.getClientConfig().single_player.largeImageKey = "logo_sm";




            Timer timer = new Timer();
            // Starts after 10000 ms and then repeats with a 1 ms delay between runs. The whole
            // body is wrapped in a catch-all, because an exception escaping a TimerTask would end
            // the Timer thread and stop all later runs.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        Minecraft mc = Minecraft.m_91087_();




                        try {
                            // The title change goes through mc.execute, so it is applied on the
                            // game thread. Its own catch prints the trace but lets the zoom logic
                            // continue.
                            if (mc.m_91268_() != null) mc.execute(() -> mc.m_91268_().m_85422_("Warfront v" + MOD_VERSION + " - Minecraft 1.18.2"));
                        } catch (Throwable t) {t.printStackTrace();}

                        // The first successful run only builds the Zoom. Zoom values are applied
                        // starting with the next run.
                        if (zoom == null) zoom = new Zoom(mc);
                        else {
                            Storage.zoom = Utils.getPlayerData().getZoom();
                            // A zoom of 0 means no zoom is active, and sensitivity is reapplied
                            // from player data on every such run.
                            if (Storage.zoom == 0.0f) {
                                zoom.setSens(Utils.getPlayerData().getSens());

                                // zoomed records that zoom was active on an earlier run, so the
                                // view resets to Storage.fov just once after zoom drops back to 0.
                                if (zoomed) {
                                    // Resets the view to Storage.fov once, on the first unzoomed
                                    // run after a zoomed one.
                                    zoom.setZoom(0f, (float) Storage.fov);
                                    zoomed = false;
                                }
                                zoom.setSens(Utils.getPlayerData().getSens());
                            }
                            else {
                                zoomed = true;
                                // For example, a stored zoom of 2.0 with zoomS 0.5 calls
                                // setZoom(2.5).
                                zoom.setZoom(Storage.zoom + Storage.zoomS);
                            }
                        }
                    } catch (Throwable e) {
                        return;
                    }
                }
            }, 10000, 1);
        }




    }
    /**
     * Dist has only CLIENT and DEDICATED_SERVER, so exactly one of these two checks is true.
     */
    public static boolean isClientSide() {
        return FMLEnvironment.dist == Dist.CLIENT;
    }
    public static boolean isServerSide() {
        return FMLEnvironment.dist == Dist.DEDICATED_SERVER;
    }
    public static MinecraftServer getMinecraftServer() {
        return ServerLifecycleHooks.getCurrentServer();
    }
    public static File getConfigFile() {
        // With game dir /game and a default config path of "cfg", this builds
        // "/game/cfg/warfront/config.json". It only builds the File and does not create it.
        return new File(FMLPaths.GAMEDIR.get().resolve(FMLConfig.defaultConfigPath()).toFile().getAbsolutePath() + "/warfront/config.json");
    }
    private void setup(final FMLCommonSetupEvent event) {
        // The listener is added during common setup, so it receives only events the mod bus posts
        // after this point.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(KeyPressedPacket::registerMessage);
    }
    @OnlyIn(Dist.CLIENT)
    private void onClientSetupEvent(FMLClientSetupEvent e ){
        KeyRegistry.registerKeyBindings(e);
        // Pairs each registered menu type with the constructor of the screen that displays it.
        MenuScreens.m_96206_(MenuRegistry.PRESS_GUI.get(), PressScreen::new);
        MenuScreens.m_96206_(MenuRegistry.LAUNCH_PAD_GUI.get(), LaunchPadGUIScreen::new);


        InputStream x16 = WarfrontMod.class.getResourceAsStream("/assets/" + MOD_ID + "/textures/gui/icons/normal_16x16.png");
        InputStream x32 = WarfrontMod.class.getResourceAsStream("/assets/" + MOD_ID + "/textures/gui/icons/normal_32x32.png");

        // The icons are set only when both resources are found. Both streams are closed after the
        // call, and errors while closing are ignored.
        if (x16 != null && x32 != null) {
            Minecraft.m_91087_().m_91268_().m_85395_(
                    x16,
                    x32
            );

            try { x16.close(); } catch (Throwable t) {}
            try { x32.close(); } catch (Throwable t) {}
        }

    }
    /**
     * The next discriminator for addNetworkMessage; it starts at 0.
     */
    public static int index = 0;

    /**
     * Both acceptance predicates compare against PROTOCOL_VERSION, so client and server must
     * report the same string to connect.
     */
    public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MOD_ID, "main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
        // The first call gets discriminator 0 and the second gets 1. Client and server must
        // register the same messages in the same order, or the ids will not match.
        PACKET_HANDLER.registerMessage(index, messageType, encoder, decoder, messageConsumer);
        index++;
    }
    /**
     * Sends a message to this mod itself. The supplier's log line appears only when a receiver
     * calls get(), which processIMC does.
     */
    private void enqueueIMC(final InterModEnqueueEvent event) {
        // example code to dispatch an IMC message to this mod
        InterModComms.sendTo(MOD_ID, "helloworld", () -> {
            LOGGER.info("Hello world from the MDK");
            return "Hello world";
        });
    }

    /**
     * Calls every queued supplier and logs the collected values as one list, which includes the
     * "Hello world" sent by enqueueIMC.
     */
    private void processIMC(final InterModProcessEvent event) {
        // some example code to receive and process InterModComms from other mods
        LOGGER.info("Got IMC {}", event.getIMCStream().
                map(m -> m.messageSupplier().get()).
                collect(Collectors.toList()));
    }


    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("HELLO from server starting");
    }


    // You can use EventBusSubscriber to automatically subscribe events on the contained class (this is subscribing to the MOD
    // Event bus for receiving Registry Events)
    @Mod.EventBusSubscriber(bus=Mod.EventBusSubscriber.Bus.MOD)
    public static class RegistryEvents {
        /**
         * Both handlers only log. The blocks and items themselves come from the deferred registers
         * attached in the constructor.
         */
        @SubscribeEvent
        public static void onBlocksRegistry(final RegistryEvent.Register<Block> blockRegistryEvent) {
            LOGGER.info("HELLO from Register Block");
        }
        @SubscribeEvent
        public static void onItemsRegistry(RegistryEvent.Register<Item> event) {
            WarfrontMod.LOGGER.info("HELLO from Register Item");
            WarfrontMod.LOGGER.info("registering "+event.getRegistry().getRegistryName());
        }
    }
}
