// Stand-in for the game's launcher and Forge's mod loader (host): loads the mod as the game does,
// starts the integrated server with one local player (or a dedicated server), and runs ticks.
package stubs.host;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.RenderProperties;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class Host {
    public static Object mod;
    public static MinecraftServer server;
    public static Minecraft minecraft;
    public static ServerPlayer player;

    /** Loads the mod on the given side and starts the server; on the client, with its local player. */
    public static synchronized void boot(Dist dist) throws Exception {
        if (server != null) return;
        FMLEnvironment.dist = dist;
        registerVanilla();
        server = new MinecraftServer();
        if (dist == Dist.CLIENT) {
            minecraft = new Minecraft("Player");
            minecraft.f_91073_ = new ClientLevel(server.m_129783_());
            minecraft.f_91061_ = new ParticleEngine(minecraft.f_91073_);
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        String modId = modId();
        List<Class<?>> classes = modClasses();
        for (Class<?> c : classes) if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)) mod = c.getDeclaredConstructor().newInstance();
        if (mod == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            // Unlike Forge, the subscriber's modid is not checked, so any annotated class in the
            // scanned set is registered when its sides include this dist.
            if (sub != null && List.of(sub.value()).contains(dist)) (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
        Class<?>[] types = {Block.class, Item.class, BlockEntityType.class, MenuType.class, EntityType.class, ParticleType.class, SoundEvent.class};
        // Only these seven registries get a Register event; Forge fires one for every registry.
        for (int i = 0; i < types.length; i++) fireRegister(modBus, types[i], ForgeRegistries.ORDER.get(i));
        modBus.post(new EntityAttributeCreationEvent());
        // These setup events are posted in turn on the calling thread, whereas Forge dispatches
        // them to mods in parallel on worker threads.
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(dist == Dist.CLIENT ? new FMLClientSetupEvent() : new FMLDedicatedServerSetupEvent());
        modBus.post(new InterModEnqueueEvent());
        modBus.post(new InterModProcessEvent(modId));
        modBus.post(new FMLLoadCompleteEvent());
        if (dist == Dist.CLIENT) {
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(minecraft.m_167973_()));
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            modBus.post(new ParticleFactoryRegisterEvent());
            ForgeRegistries.ITEMS.getValues().forEach(RenderProperties::init);
        }
        server.start();
        if (dist == Dist.CLIENT) joinLocalPlayer();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void fireRegister(IEventBus bus, Class<?> type, IForgeRegistry<?> registry) {
        bus.post(new RegistryEvent.Register(type, registry));
    }

    private static void registerVanilla() {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("air"), Blocks.f_50016_);
        ForgeRegistries.BLOCKS.register(new ResourceLocation("stone"), Blocks.f_50075_);
        ForgeRegistries.ITEMS.register(new ResourceLocation("air"), Items.AIR);
        ForgeRegistries.ITEMS.register(new ResourceLocation("coal"), Items.f_42413_);
        ForgeRegistries.ITEMS.register(new ResourceLocation("charcoal"), Items.f_42414_);
        ForgeRegistries.ITEMS.register(new ResourceLocation("iron_ingot"), Items.f_42416_);
        ForgeRegistries.ITEMS.register(new ResourceLocation("wooden_sword"), Items.f_42420_);
    }

    /** The client joins its integrated server: its server player, its local player and world. */
    private static void joinLocalPlayer() {
        player = new ServerPlayer(server, server.m_129783_(), minecraft.m_91094_().m_92546_());
        player.m_20084_(java.util.UUID.fromString(minecraft.m_91094_().m_92545_().replaceFirst("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})", "$1-$2-$3-$4-$5")));
        minecraft.f_91074_ = new LocalPlayer(minecraft, minecraft.f_91073_, player);
        SimpleChannel.localServerPlayer = () -> player;
        player.clientConnection = minecraft::receiveChat;
        NetworkHooks.clientOpener = Host::openClientWindow;
        server.m_6846_().m_11262_(player);
    }

    /** The client side of a window the server opened: its menu from the data, then its screen. */
    private static void openClientWindow(AbstractContainerMenu serverMenu, net.minecraft.network.FriendlyByteBuf data, net.minecraft.network.chat.Component title) {
        LocalPlayer local = minecraft.f_91074_;
        AbstractContainerMenu clientMenu = serverMenu.m_6772_().create(serverMenu.f_38840_, local.m_150109_(), data);
        local.f_36096_ = clientMenu;
        serverMenu.synchronizer = (index, value) -> clientMenu.m_7511_(index, (short) (int) value); // sent as a short, as the game does
        Screen screen = MenuScreens.create(clientMenu, local.m_150109_(), title);
        if (screen != null) minecraft.m_91152_(screen);
    }

    /** Opens the game's title screen, as the game does once loaded. */
    public static void openTitleScreen() { minecraft.m_91152_(new TitleScreen()); }

    /** One game tick of the server, then of the client, then a frame. */
    public static synchronized void tick() {
        server.tick();
        if (minecraft != null) {
            minecraft.tick();
            minecraft.renderFrame(0);
        }
    }

    private static String modId() throws Exception {
        URL toml = Host.class.getResource("/META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml: nothing to load");
        String text = new String(toml.openStream().readAllBytes());
        // Only the first modId in the text is taken, and if none matches the whole file comes
        // back; Forge loads every mods entry in the file.
        return text.replaceAll("(?s).*?modId\\s*=\\s*\"([^\"]+)\".*", "$1");
    }

    /** Every class in the folder or jar that holds the mod's descriptor. */
    private static List<Class<?>> modClasses() throws Exception {
        URL toml = Host.class.getResource("/META-INF/mods.toml");
        Path root = toml.getProtocol().equals("jar")
                ? java.nio.file.FileSystems.newFileSystem(Paths.get(toml.getPath().substring(5, toml.getPath().indexOf('!'))), (ClassLoader) null).getPath("/")
                : new File(toml.toURI()).toPath().getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            List<String> names = files.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/'))
                    .filter(n -> n.endsWith(".class") && !n.contains("-") && !n.matches("(net/minecraft(forge)?|com/mojang|software|me|stubs)/.*")).map(n -> n.substring(0, n.length() - 6).replace('/', '.')).toList();
            List<Class<?>> out = new java.util.ArrayList<>();
            for (String n : names) out.add(Class.forName(n, false, Host.class.getClassLoader()));
            return out;
        }
    }
}
