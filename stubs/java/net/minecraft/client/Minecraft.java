// Stand-in for Minecraft 1.18.2 (host): the client: its player and world, the open screen,
// options, window, user, HUD, sounds, textures, particles and renderers; tasks handed to it from
// other threads run when a tick starts; ticks and frames fire Forge's client events. Frames draw
// into buffers that only count the vertices of each render type.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.SplashManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.ScreenOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft implements Executor {
    private static Minecraft instance;
    public final Options f_91066_ = new Options();
    public volatile LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public volatile Screen f_91080_;
    public final GameRenderer f_91063_ = new GameRenderer();
    public final Font f_91062_ = new Font();
    public final Gui f_91065_ = new Gui(this);
    public ParticleEngine f_91061_ = new ParticleEngine(null);
    public final KeyboardHandler f_91068_ = new KeyboardHandler();
    /**
     * Fixed at 960 by 540; Minecraft's window takes its size from the launch settings and can be
     * resized.
     */
    private final Window window = new Window(960, 540);
    private final User user;
    private final SoundManager soundManager = new SoundManager();
    private final TextureManager textureManager = new TextureManager();
    private final SplashManager splashManager = new SplashManager();
    private final EntityModelSet entityModels = new EntityModelSet();
    private EntityRenderDispatcher entityRenderDispatcher;
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private Map<BlockEntityType<?>, BlockEntityRenderer<?>> blockEntityRenderers;
    /** What the last frame drew: the number of vertices of each render type (name and texture). */
    public volatile Map<String, Integer> drawn = Map.of();
    private volatile boolean running = true;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private volatile Thread gameThread;

    public Minecraft(String userName) {
        user = new User(userName, UUID.nameUUIDFromBytes(("OfflinePlayer:" + userName).getBytes()).toString().replace("-", ""));
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    public Window m_91268_() { return window; }

    public User m_91094_() { return user; }

    public SoundManager m_91106_() { return soundManager; }

    public TextureManager m_91097_() { return textureManager; }

    public SplashManager m_91310_() { return splashManager; }

    public EntityModelSet m_167973_() { return entityModels; }

    public synchronized EntityRenderDispatcher m_91290_() {
        if (entityRenderDispatcher == null) entityRenderDispatcher = new EntityRenderDispatcher(new EntityRendererProvider.Context(entityModels));
        return entityRenderDispatcher;
    }

    public BlockRenderDispatcher m_91289_() { return blockRenderer; }

    public boolean isRunning() { return running; }

    /** Runs the task on the game's thread: at once when called there, else when the next tick starts. */
    @Override
    public void execute(Runnable task) {
        if (Thread.currentThread() == gameThread) task.run();
        else tasks.add(task);
    }

    public void m_91395_() { running = false; }

    /** Opens the screen (or closes the open one with null), after ScreenOpenEvent. */
    public synchronized void m_91152_(Screen screen) {
        ScreenOpenEvent event = new ScreenOpenEvent(screen);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        screen = event.getScreen();
        if (f_91080_ != null && f_91080_ != screen) f_91080_.m_7861_();
        // A null screen stays null here; Minecraft opens the title screen instead when no world is
        // loaded.
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    /** A chat message from the server: ClientChatReceivedEvent, then into chat unless canceled. */
    public void receiveChat(Component message, ChatType type) {
        ClientChatReceivedEvent event = new ClientChatReceivedEvent(type, message, null);
        if (!MinecraftForge.EVENT_BUS.post(event)) f_91065_.chat.add(event.getMessage());
    }

    /** A key (GLFW code) pressed (1) or released (0): its key mappings follow, then KeyInputEvent. */
    public void keyPress(int key, int action) {
        setMappings(InputConstants.Type.KEYSYM, key, action);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(key, 0, action, 0));
    }

    public void mouseButton(int button, int action) {
        setMappings(InputConstants.Type.MOUSE, button, action);
        MinecraftForge.EVENT_BUS.post(new InputEvent.MouseInputEvent(button, action, 0));
    }

    private void setMappings(InputConstants.Type type, int value, int action) {
        for (KeyMapping k : KeyMapping.ALL)
            if (k.getKey().m_84868_() == type && k.getKey().m_84873_() == value && action != 2) k.m_7249_(action == 1);
    }

    public synchronized void tick() {
        gameThread = Thread.currentThread();
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91080_ != null) f_91080_.m_96624_();
        if (f_91074_ != null) f_91074_.m_8119_();
        f_91061_.m_107388_();
        soundManager.m_120389_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** One frame: render tick, camera set-up, HUD parts, hand, the world and the open screen, each through its events. */
    public synchronized void renderFrame(float partialTick) {
        PoseStack ps = new PoseStack();
        Map<String, Integer> vertices = new ConcurrentHashMap<>();
        MultiBufferSource buffers = type -> {
            String key = type.toString();
            return (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) -> vertices.merge(key, 1, Integer::sum);
        };
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, partialTick));
        if (f_91074_ != null) {
            MinecraftForge.EVENT_BUS.post(new EntityViewRenderEvent.CameraSetup(partialTick, f_91074_.m_146908_(), f_91074_.m_146909_(), 0));
            // Each element type gets only a Pre event and nothing is drawn; Forge's HUD goes on to
            // draw and posts Post events unless Pre is canceled.
            for (RenderGameOverlayEvent.ElementType type : RenderGameOverlayEvent.ElementType.values())
                MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(ps, partialTick, window, type));
            MinecraftForge.EVENT_BUS.post(new RenderHandEvent(ps, buffers, 15728880, 0, 1));
            drawWorld(ps, buffers, partialTick);
        }
        if (f_91080_ != null) f_91080_.m_6305_(ps, 0, 0, partialTick);
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, partialTick));
        drawn = vertices;
    }

    /** Each entity but the local player through its renderer (the other players through RenderPlayerEvent), then each block entity through its renderer. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void drawWorld(PoseStack ps, MultiBufferSource buffers, float partialTick) {
        for (Entity e : f_91073_.m_142646_().m_142273_()) {
            if (e instanceof Player p) {
                if (!p.m_142081_().equals(f_91074_.m_142081_())) MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent(p, (PlayerRenderer) m_91290_().m_114382_(p)));
            } else {
                EntityRenderer renderer = m_91290_().m_114382_(e);
                // Always full-bright packed light (15728880); Minecraft passes the light found at
                // the entity's position.
                if (renderer != null) renderer.m_7392_(e, e.m_146908_(), partialTick, ps, buffers, 15728880);
            }
        }
        if (blockEntityRenderers == null) blockEntityRenderers = BlockEntityRenderers.m_173598_(new BlockEntityRendererProvider.Context(entityModels));
        for (BlockEntity be : f_91073_.blockEntities()) {
            BlockEntityRenderer renderer = blockEntityRenderers.get(be.m_58903_());
            if (renderer != null) renderer.m_6922_(be, partialTick, ps, buffers, 15728880, OverlayTexture.f_118083_);
        }
    }
}
