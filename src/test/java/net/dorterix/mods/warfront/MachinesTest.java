/*
 * Drives the mod's machines inside the booted game world: the burner press, the solar panel
 * feeding red copper cables, the launch pad and the door. Each test places blocks far from the
 * others, advances the server with Game.tick and then checks tile-data NBT, item-handler slots,
 * cable energy and the strings the open screen draws. The per-test hooks share state: remember
 * records the game time and the entities present, and cleanUp uses both, together with the
 * positions that place collected, to undo the test. Most expected numbers depend on exact tick
 * counts, so adding or removing a tick shifts every later assertion in that test.
 */
package net.dorterix.mods.warfront;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.dorterix.mods.warfront.block.entity.BurnerPressBlockEntity;
import net.dorterix.mods.warfront.block.entity.DoorBlockEntity;
import net.dorterix.mods.warfront.block.entity.RedCopperCableBlockEntity;
import net.dorterix.mods.warfront.block.renderer.DoorEntityRenderer;
import net.dorterix.mods.warfront.client.gui.LaunchPadGUIScreen;
import net.dorterix.mods.warfront.client.gui.PressScreen;
import net.dorterix.mods.warfront.registry.BlockRegistry;
import net.dorterix.mods.warfront.registry.ItemRegistry;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Burner press, solar panel and cables, launch pad, door. */
class MachinesTest {
    /**
     * Filled by place and emptied into m_7471_ calls by cleanUp; a block set directly on the level
     * is not removed after the test.
     */
    private final List<BlockPos> placed = new ArrayList<>();
    /**
     * Snapshot of the entities taken before each test, so cleanUp can tell which item entities the
     * test spawned.
     */
    private final Set<Entity> entitiesBefore = new HashSet<>();
    private long time;

    @BeforeAll
    static void boot() throws Exception {
        Game.boot();
    }

    @BeforeEach
    void remember() {
        time = Game.level().m_46468_();
        Game.level().m_142646_().m_142273_().forEach(entitiesBefore::add);
    }

    @AfterEach
    void cleanUp() {
        Game.mc().m_91152_(null);
        placed.forEach(pos -> Game.level().m_7471_(pos, false));
        // Only item entities new to this test are removed, so drops from broken machines do not
        // add to dropped() counts in later tests.
        for (Entity e : Game.level().m_142646_().m_142273_()) if (e instanceof ItemEntity && !entitiesBefore.contains(e)) e.m_6074_();
        Game.level().m_8606_(0, 0, false, false);
        Game.level().m_8615_(time);
    }

    private <T extends BlockEntity> T place(Block block, int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        Game.level().m_46597_(pos, block.m_49966_());
        placed.add(pos);
        // The cast is unchecked: the caller's variable type picks T, and a block entity of another
        // class fails at the caller's assignment.
        @SuppressWarnings("unchecked") T be = (T) Game.level().m_7702_(pos);
        return be;
    }

    /** Right-clicks the block as the player; gives the server's menu of the window that opened. */
    private static AbstractContainerMenu open(BlockEntity be) {
        // Uses the block's own state, with a hit on the UP face at the block's position; the
        // player's f_36096_ is read right after, so it is the menu this click opened.
        be.m_58900_().m_60664_(Game.level(), Game.player(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, be.m_58899_(), false));
        return Game.player().f_36096_;
    }

    /** Renders the open screen and tells whether it drew a line ending with the given text. */
    private static boolean drawn(String end) {
        // Cleared first so only strings from this one render pass can match.
        GuiComponent.DRAWN.clear();
        Game.mc().f_91080_.m_6305_(new PoseStack(), 0, 0, 0);
        return GuiComponent.DRAWN.stream().anyMatch(s -> s.endsWith(end));
    }

    private static int count(ItemStack stack, Item item) {
        // Any stack of another item, including an empty one, counts 0.
        return stack.m_41720_() == item ? stack.m_41613_() : 0;
    }

    private static int dropped(Item item) {
        int n = 0;
        // Counts every item entity in the level, not only those near the broken block.
        for (Entity e : Game.level().m_142646_().m_142273_()) if (e instanceof ItemEntity ie) n += count(ie.m_32055_(), item);
        return n;
    }

    @Test
    void pressBurnsCoalAndStampsPlatesWhileTheWindowFollows() {
        BurnerPressBlockEntity press = place(BlockRegistry.BURNER_PRESS.get(), 300, 70, 300);
        AbstractContainerMenu menu = open(press);
        assertInstanceOf(PressScreen.class, Game.mc().f_91080_);
        menu.m_38853_(31).m_5852_(new ItemStack(Items.f_42413_, 2));
        menu.m_7648_(Game.player(), 31);
        ItemStack stamp = new ItemStack(ItemRegistry.STAMP_IRON_PLATE.get());
        stamp.m_41721_(24);
        menu.m_38853_(1).m_5852_(stamp);
        menu.m_38853_(2).m_5852_(new ItemStack(ItemRegistry.INGOT_TITANIUM.get(), 2));
        assertEquals(2, count(press.itemHandler.getStackInSlot(0), Items.f_42413_));

        // After 30 ticks the screen reports burn phase 30 with k at 6 and no press progress; the
        // second string is one of the blit coordinates DRAWN records.
        Game.tick(30);
        assertTrue(drawn("text burnPhase: 30 k: 6 press: 0 o: -1 psi: 0 j: 0") && drawn(" 176 7 14 7"), GuiComponent.DRAWN::toString);
        // 62 ticks in: PSI has reached 320 and one of the two fuel items is used, but with PSI
        // that low no plate is stamped.
        Game.tick(32);
        assertEquals(320, press.getTileData().m_128451_("PSI"));
        assertEquals(1, count(press.itemHandler.getStackInSlot(0), Items.f_42413_));
        assertTrue(press.itemHandler.getStackInSlot(3).m_41619_());

        // Forcing PSI high lets pressing start; 30 ticks later the drawn progress strings change,
        // and after 61 ticks the first plate is out.
        press.getTileData().m_128405_("PSI", 6000);
        Game.tick(30);
        assertTrue(drawn(" 194 9 18 8") && drawn(" 176 230 18 18"), GuiComponent.DRAWN::toString);
        Game.tick(31);
        assertEquals(1, count(press.itemHandler.getStackInSlot(3), ItemRegistry.PLATE_TITANIUM.get()));
        assertEquals(25, press.itemHandler.getStackInSlot(1).m_41773_());
        Game.tick(61);
        assertEquals(2, count(press.itemHandler.getStackInSlot(3), ItemRegistry.PLATE_TITANIUM.get()));
        assertTrue(press.itemHandler.getStackInSlot(1).m_41619_() && press.itemHandler.getStackInSlot(2).m_41619_());

        // Saves through m_187482_ and loads into a new entity at the same position and state, so
        // both slots must survive the round trip.
        CompoundTag saved = press.m_187482_();
        BurnerPressBlockEntity loaded = new BurnerPressBlockEntity(press.m_58899_(), press.m_58900_());
        loaded.m_142466_(saved);
        assertEquals(2, count(loaded.itemHandler.getStackInSlot(3), ItemRegistry.PLATE_TITANIUM.get()));
        assertEquals(1, count(loaded.itemHandler.getStackInSlot(0), Items.f_42413_));

        // Key code 256 closes the window, which the next line checks.
        Game.mc().f_91080_.m_7933_(256, 0, 0);
        assertEquals(null, Game.mc().f_91080_);
        // Breaking the block drops its contents: the two plates and the one fuel item still left.
        Game.level().m_7471_(press.m_58899_(), false);
        assertEquals(2, dropped(ItemRegistry.PLATE_TITANIUM.get()));
        assertEquals(1, dropped(Items.f_42413_));
    }

    @Test
    void pressNeedsItsPsiAndAKnownStampAndBleedsOnlyOnceThePhaseIsOut() {
        BurnerPressBlockEntity press = place(BlockRegistry.BURNER_PRESS.get(), 310, 70, 300);
        CompoundTag data = press.getTileData();
        press.itemHandler.setStackInSlot(0, new ItemStack(Items.f_42416_, 4));
        press.itemHandler.setStackInSlot(1, new ItemStack(ItemRegistry.STAMP_IRON_WIRE.get()));
        press.itemHandler.setStackInSlot(2, new ItemStack(ItemRegistry.INGOT_TUNGSTEN.get()));
        // 2768 is one short of the PSI the tungsten wire recipe needs: nothing is pressed,
        // PressTime stays 0, PSI holds, and one of the four fuel items still burns.
        data.m_128405_("PSI", 2768);
        Game.tick(62);
        assertTrue(press.itemHandler.getStackInSlot(3).m_41619_());
        assertEquals(0, data.m_128451_("PressTime"));
        assertEquals(2768, data.m_128451_("PSI"));
        assertEquals(3, press.itemHandler.getStackInSlot(0).m_41613_());

        // At 2769 one ingot yields two wires within 61 ticks.
        data.m_128405_("PSI", 2769);
        Game.tick(61);
        assertEquals(2, count(press.itemHandler.getStackInSlot(3), ItemRegistry.WIRE_TUNGSTEN.get()));
        press.itemHandler.setStackInSlot(3, new ItemStack(ItemRegistry.WIRE_TUNGSTEN.get(), 63));
        press.itemHandler.setStackInSlot(2, new ItemStack(ItemRegistry.INGOT_TUNGSTEN.get()));
        Game.tick(61); // two wires don't fit: the ingot stays
        assertEquals(List.of(63, 1), List.of(press.itemHandler.getStackInSlot(3).m_41613_(), press.itemHandler.getStackInSlot(2).m_41613_()));

        press.itemHandler.setStackInSlot(3, ItemStack.f_41583_);
        press.itemHandler.setStackInSlot(1, new ItemStack(ItemRegistry.STAMP_IRON_CIRCUIT.get()));
        press.itemHandler.setStackInSlot(2, new ItemStack(ItemRegistry.INGOT_ALUMINIUM.get()));
        Game.tick(61);
        assertEquals(1, count(press.itemHandler.getStackInSlot(3), ItemRegistry.CIRCUIT_ALUMINIUM.get()));

        press.itemHandler.setStackInSlot(3, ItemStack.f_41583_);
        // An item that is not a known stamp: PressTime stays 0 and the ingot is left in place.
        press.itemHandler.setStackInSlot(1, new ItemStack(Items.f_42413_));
        press.itemHandler.setStackInSlot(2, new ItemStack(ItemRegistry.INGOT_ALUMINIUM.get()));
        Game.tick(2);
        assertEquals(0, data.m_128451_("PressTime"));
        assertEquals(1, press.itemHandler.getStackInSlot(2).m_41613_());
        press.itemHandler.setStackInSlot(1, ItemStack.f_41583_);
        // stderr is swapped for a buffer and restored in finally, so a throwing tick cannot leave
        // System.err redirected.
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed));
        try {
            Game.tick(2);
        } finally {
            System.setErr(err);
        }
        assertEquals("", printed.toString()); // no stamp: nothing looked up, nothing printed

        // With no fuel and BurnPhase set to 5, PSI holds for five ticks and then drops by 25 on
        // the sixth, from 1000 to 975.
        press.itemHandler.setStackInSlot(0, ItemStack.f_41583_);
        data.m_128405_("BurnPhase", 5);
        data.m_128405_("PSI", 1000);
        Game.tick(5);
        assertEquals(1000, data.m_128451_("PSI"));
        Game.tick(1);
        assertEquals(975, data.m_128451_("PSI"));
    }

    @Test
    void solarPanelChargesInDaylightAndFeedsCablesThatSplitEvenly() {
        ServerLevel level = Game.level();
        // Time 1000 is daytime, which the panel needs in order to charge.
        level.m_8615_(1000);
        // The cables are placed before the panel and a last; a sits east of the panel, b east of
        // a, c south of a, and d west of the panel.
        RedCopperCableBlockEntity b = place(BlockRegistry.RED_COPPER_CABLE.get(), 302, 70, 310);
        RedCopperCableBlockEntity c = place(BlockRegistry.RED_COPPER_CABLE.get(), 301, 70, 311);
        RedCopperCableBlockEntity d = place(BlockRegistry.RED_COPPER_CABLE.get(), 299, 70, 310);
        BlockEntity panel = place(BlockRegistry.SOLAR_PANEL.get(), 300, 70, 310);
        RedCopperCableBlockEntity a = place(BlockRegistry.RED_COPPER_CABLE.get(), 301, 70, 310);
        // 100 ticks of charging at 1 a tick give 100, and the panel passes nothing on before then.
        Game.tick(100);
        assertEquals(100, panel.getTileData().m_128451_("Energy"));
        assertEquals(0, a.getEnergy() + b.getEnergy() + c.getEnergy() + d.getEnergy());

        Game.tick(1); // 101: a gets 100, d nothing from the 1 left
        assertEquals(1, panel.getTileData().m_128451_("Energy"));
        assertEquals(0, d.getEnergy());
        assertEquals(0, a.getEnergy());
        // a passes its 100 on within the same tick, split evenly as 50 each to b and c, and keeps
        // none.
        assertEquals(50, b.getEnergy());
        assertEquals(50, c.getEnergy());
    }

    @Test
    void fullOrJustFedCablesRefuseAndRainOrNightStopsCharging() {
        ServerLevel level = Game.level();
        RedCopperCableBlockEntity y = place(BlockRegistry.RED_COPPER_CABLE.get(), 299, 70, 325);
        RedCopperCableBlockEntity z = place(BlockRegistry.RED_COPPER_CABLE.get(), 301, 70, 325);
        RedCopperCableBlockEntity x = place(BlockRegistry.RED_COPPER_CABLE.get(), 300, 70, 325);
        y.setEnergy(100);
        z.setEnergy(100);
        Game.tick(1);
        assertEquals(50, y.getEnergy());
        assertEquals(150, z.getEnergy()); // x, just fed by y, took none of z's 100
        y.setEnergy(0);
        z.setEnergy(0);
        x.setEnergy(90);
        y.setLastUpdateTime(3);
        z.setLastUpdateTime(0);
        Game.tick(1);
        assertEquals(90, z.getEnergy()); // y still cools down: z gets the whole 90
        assertEquals(0, x.getEnergy() + y.getEnergy());

        // The cable sits directly above the panel; a cable holding 450 refuses the panel's 100, so
        // the panel keeps it and still gains 1.
        BlockEntity panel = place(BlockRegistry.SOLAR_PANEL.get(), 300, 70, 320);
        RedCopperCableBlockEntity cable = place(BlockRegistry.RED_COPPER_CABLE.get(), 300, 71, 320);
        level.m_8615_(1000);
        panel.getTileData().m_128405_("Energy", 100);
        cable.setEnergy(450);
        Game.tick(1);
        assertEquals(450, cable.getEnergy());
        assertEquals(101, panel.getTileData().m_128451_("Energy"));

        // The panel does not charge in rain, at time 12000, or on the first tick after the time is
        // set to 0; the tick after that adds 1, from 5 to 6.
        panel.getTileData().m_128405_("Energy", 5);
        level.m_8606_(0, 0, true, false);
        Game.tick(1);
        level.m_8606_(0, 0, false, false);
        level.m_8615_(12000);
        Game.tick(1);
        level.m_8615_(0);
        Game.tick(1);
        assertEquals(5, panel.getTileData().m_128451_("Energy"));
        Game.tick(1);
        assertEquals(6, panel.getTileData().m_128451_("Energy"));
        // 37000 is a night and 25000 a morning of the second day, so the panel goes by the time
        // within the day, not the total count.
        level.m_8615_(37000); // the second night
        Game.tick(1);
        assertEquals(6, panel.getTileData().m_128451_("Energy"));
        level.m_8615_(25000); // the second morning
        Game.tick(1);
        assertEquals(7, panel.getTileData().m_128451_("Energy"));
    }

    @Test
    void launchPadDrawsFiftyATickFromItsBatteryUpToAHundredKhe() {
        BlockEntity pad = place(BlockRegistry.LAUNCH_PAD.get(), 300, 70, 330);
        AbstractContainerMenu menu = open(pad);
        assertInstanceOf(LaunchPadGUIScreen.class, Game.mc().f_91080_);
        ItemStack battery = new ItemStack(ItemRegistry.BATTERY.get());
        battery.m_41784_().m_128405_("capacity", 175);
        // A battery with capacity 175 in menu slot 2; four ticks move 150 of it to the pad in
        // steps of 50, leaving 25.
        menu.m_38853_(2).m_5852_(battery);
        Game.tick(4);
        assertEquals(150, pad.getTileData().m_128451_("capacity"));
        assertEquals(25, battery.m_41783_().m_128451_("capacity"));
        assertTrue(drawn("text cap: 150.0  maxCap: 100000.0") && drawn(" 8 166 0 16"), GuiComponent.DRAWN::toString);

        // 99990 is under the 100000 maximum, so one more step of 50 is taken, giving 100040; the
        // pad then stops drawing, so the battery only goes from 1000 to 950.
        pad.getTileData().m_128405_("capacity", 99990);
        battery.m_41783_().m_128405_("capacity", 1000);
        Game.tick(2);
        assertEquals(100040, pad.getTileData().m_128451_("capacity"));
        assertEquals(950, battery.m_41783_().m_128451_("capacity"));
        assertTrue(drawn("text cap: 100040.0  maxCap: 100000.0") && drawn(" 8 166 167 16"), GuiComponent.DRAWN::toString);

        Game.mc().f_91080_.m_7933_(256, 0, 0);
        // Breaking the pad drops the battery from its slot.
        Game.level().m_7471_(pad.m_58899_(), false);
        assertEquals(1, dropped(ItemRegistry.BATTERY.get()));
    }

    @Test
    void doorPlacesWithItsTileDrawnByItsRenderer() {
        DoorBlockEntity door = place(BlockRegistry.DOOR.get(), 300, 70, 340);
        // The block entity type is registered as wf:doortile, a different id from the door
        // block's.
        assertEquals("wf:doortile", door.m_58903_().getRegistryName().toString());
        @SuppressWarnings("unchecked") BlockEntityRenderer<DoorBlockEntity> renderer = (BlockEntityRenderer<DoorBlockEntity>) BlockEntityRenderers
                .m_173598_(new BlockEntityRendererProvider.Context(Game.mc().m_167973_())).get(door.m_58903_());
        assertInstanceOf(DoorEntityRenderer.class, renderer);
        // One tick later, the door's model has been drawn into the solid layer with the block
        // atlas.
        Game.tick(1);
        assertEquals(24, Game.mc().drawn.get("solid minecraft:textures/atlas/blocks.png")); // its block model: one cube, six faces

    }
}
