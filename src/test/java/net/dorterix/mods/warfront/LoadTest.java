/*
 * Checks that one shared boot through Game.boot leaves the mod loaded on the client. Its registry
 * entries must be present under the "wf" namespace, its four creative tabs in a fixed order, and
 * its packet, menu screens, key mapping, model layer, particle provider and block-entity renderer
 * joined to the client. A second check starts a separate JVM with --server, so that run shares no
 * state with the booted game, and reads its output to prove the server side loads while
 * client-only registration never runs.
 */
package net.dorterix.mods.warfront;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.ForgeRegistries;
import net.dorterix.mods.warfront.client.model.ModelGhillieSuit;
import net.dorterix.mods.warfront.packets.KeyPressedPacket;
import net.dorterix.mods.warfront.registry.BlockEntityRegistry;
import net.dorterix.mods.warfront.registry.KeyRegistry;
import net.dorterix.mods.warfront.registry.MenuRegistry;
import net.dorterix.mods.warfront.registry.ParticleRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Loading the mod. */
class LoadTest {
    /**
     * Runs once for the class; only the first test uses the booted game, since the second works in
     * its own process.
     */
    @BeforeAll
    static void boot() throws Exception {
        Game.boot();
    }

    private static ResourceLocation wf(String path) {
        return new ResourceLocation("wf", path);
    }

    @Test
    void everyEntryIsRegisteredAndTheClientPartsAreJoined() {
        assertNotNull(ForgeRegistries.ITEMS.getValue(wf("ak47")));
        assertNotNull(ForgeRegistries.BLOCKS.getValue(wf("burner_press")));
        // Beyond existing, the BURNER_PRESS block-entity type must accept the state that the
        // registered burner_press block gives from m_49966_.
        assertTrue(BlockEntityRegistry.BURNER_PRESS.get().m_155262_(ForgeRegistries.BLOCKS.getValue(wf("burner_press")).m_49966_()));
        assertNotNull(ForgeRegistries.CONTAINERS.getValue(wf("press_gui")));
        assertNotNull(ForgeRegistries.ENTITIES.getValue(wf("test_tank")));
        assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(wf("ui.notification")));
        assertNotNull(ForgeRegistries.PARTICLE_TYPES.getValue(wf("smoke")));
        // Compared as an ordered list, so reordering the tabs or adding any other tab to
        // CreativeModeTab.TABS fails here.
        assertEquals(List.of("warfront_weapons", "warfront_resources", "warfront_blocks", "warfront_vehicles"),
                CreativeModeTab.TABS.stream().map(CreativeModeTab::getRecipeFolderName).toList());
        // The item of the stack that the first tab returns from m_6976_ must be wf:ak47.
        assertEquals("wf:ak47", CreativeModeTab.TABS.get(0).m_6976_().m_41720_().getRegistryName().toString());
        assertTrue(WarfrontMod.PACKET_HANDLER.isRegistered(KeyPressedPacket.class));
        assertTrue(MenuScreens.hasScreen(MenuRegistry.PRESS_GUI.get()) && MenuScreens.hasScreen(MenuRegistry.LAUNCH_PAD_GUI.get()));
        assertTrue(Game.mc().f_91066_.keyMappings.contains(KeyRegistry.KEY_RELOAD));
        assertTrue(Game.mc().m_167973_().has(ModelGhillieSuit.LAYER_LOCATION));
        assertTrue(Game.mc().f_91061_.hasProvider(ParticleRegistry.SMOKE_PARTICLE.get()));
        assertNotNull(net.minecraft.client.renderer.blockentity.BlockEntityRenderers.m_173598_(
                new net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider.Context(Game.mc().m_167973_())).get(BlockEntityRegistry.DOOR.get()));
    }

    @Test
    void aDedicatedServerLoadsWithoutTheClientParts() throws Exception {
        // Starts the child with the same java binary and class path as the test;
        // redirectErrorStream folds stderr into stdout, so out holds both.
        Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", System.getProperty("java.class.path"), "stubs.host.Launcher", "--server").redirectErrorStream(true).start();
        // All output is read before waitFor, so the child never stalls on a full pipe while the
        // test waits for it.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A nonzero exit fails with the child's full output as the message.
        assertEquals(0, p.waitFor(), out);
        assertTrue(out.contains("HELLO from Register Block") && out.contains("Got IMC [Hello world]") && out.contains("HELLO from server starting"), out);
        // Particle registration is client work; seeing its log line in a server run means client
        // code was reached.
        assertFalse(out.contains("registering particles"), out);
    }
}
