// Stand-in for Minecraft 1.18.2 (host): the integrated or dedicated server with one world.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.commands.Commands;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final ServerScoreboard scoreboard = new ServerScoreboard();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final ServerFunctionManager functions = new ServerFunctionManager(this);
    private final Commands commands = new Commands();
    private final ServerLevel overworld = new ServerLevel(this);
    /** Each biome's generation settings, as the loading biomes left them. */
    public final Map<ResourceLocation, BiomeGenerationSettingsBuilder> biomes = new LinkedHashMap<>();

    public PlayerList m_6846_() { return playerList; }

    /**
     * Only the overworld; the game lists the nether and the end too.
     */
    public Iterable<ServerLevel> m_129785_() { return List.of(overworld); }

    public ServerLevel m_129783_() { return overworld; }

    public ServerScoreboard m_129896_() { return scoreboard; }

    public ServerAdvancementManager m_129889_() { return advancements; }

    public ServerFunctionManager m_129890_() { return functions; }

    public Commands m_129892_() { return commands; }

    /** Loads the biomes, registers the commands and starts. */
    public void start() {
        ServerLifecycleHooks.setCurrentServer(this);
        // Four fixed biomes; Forge posts this event for every registered biome.
        for (String biome : new String[]{"plains", "forest", "desert", "mountains"}) {
            BiomeLoadingEvent event = new BiomeLoadingEvent(new ResourceLocation(biome), new BiomeGenerationSettingsBuilder());
            MinecraftForge.EVENT_BUS.post(event);
            biomes.put(event.getName(), event.getGeneration());
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.m_82094_()));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(this));
    }

    /** One game tick: the start event, the world, the end event, then open windows sync. */
    public synchronized void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        overworld.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        for (ServerPlayer player : playerList.m_11314_()) {
            AbstractContainerMenu menu = player.f_36096_;
            if (menu != null) menu.m_38946_();
        }
    }

    /** A player's chat line: ServerChatEvent, then to everyone unless a listener canceled it. */
    public synchronized void chat(ServerPlayer player, String message) {
        // The whole line is the translation key here; the game uses chat.type.text with the name
        // and message as arguments.
        Component line = new TranslatableComponent("<" + player.m_6302_() + "> " + message);
        ServerChatEvent event = new ServerChatEvent(player, message, line);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        for (ServerPlayer p : playerList.m_11314_()) p.m_9146_(event.getComponent(), ChatType.CHAT, player.m_142081_());
    }
}
