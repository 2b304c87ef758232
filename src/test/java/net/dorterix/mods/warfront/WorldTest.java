/*
 * Checks world content on a booted game: the wf blocks and their items, the ore features of every
 * biome, the spawned test tank and its parts, and the scoreboard-driven effects of server ticks on
 * bullets, damage and turning. Entities enter the level through add and scores are set through
 * set. Both are recorded and undone after each test, and Game.tick advances the server by whole
 * ticks before the checks.
 */
package net.dorterix.mods.warfront;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.data.worldgen.features.OreFeatures;
import net.minecraft.network.protocol.game.ClientboundAddMobPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.scores.Score;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.registries.ForgeRegistries;
import net.dorterix.mods.warfront.entity.vehicle.TankPartEntity;
import net.dorterix.mods.warfront.entity.vehicle.TestTank;
import net.dorterix.mods.warfront.entity.vehicle.renderers.TestTankRenderer;
import net.dorterix.mods.warfront.registry.EntityRegistry;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Ores and world generation, the test tank, the world effects of each server tick. */
class WorldTest {
    /**
     * Ore names; the first test checks that each one is registered as wf:ore_<name>.
     */
    private static final String[] ORES = {"aluminium", "titanium", "tungsten", "oil", "uranium", "lithium", "tin", "lead", "schrabidium"};
    private final List<Entity> added = new ArrayList<>();
    private final List<Score> scores = new ArrayList<>();

    @BeforeAll
    static void boot() throws Exception {
        Game.boot();
    }

    @AfterEach
    void cleanUp() {
        // Added entities are discarded, and touched scores are set to 0 rather than removed, so
        // the next test finds no leftover tanks, bullets or lerp values.
        added.forEach(e -> e.m_142687_(Entity.RemovalReason.DISCARDED));
        scores.forEach(s -> s.m_83402_(0));
    }

    private <T extends Entity> T add(T entity) {
        Game.level().m_7967_(entity);
        added.add(entity);
        return entity;
    }

    private TestTank tank() {
        return add(EntityRegistry.TEST_TANK.get().m_20615_(Game.level()));
    }

    private ItemEntity item(float yaw, float pitch) {
        ItemEntity e = add(new ItemEntity(Game.level(), 0, 64, 0, new ItemStack(Items.f_42413_)));
        e.m_146922_(yaw);
        e.m_146926_(pitch);
        return e;
    }

    private Score score(String owner, String objective) {
        return Game.level().m_6188_().m_83471_(owner, Game.level().m_6188_().m_83469_(objective));
    }

    private void set(String owner, String objective, int value) {
        Score s = score(owner, objective);
        s.m_83402_(value);
        scores.add(s);
    }

    @Test
    void theOresAndConcreteExistAndEveryBiomeGeneratesTheOres() {
        List<String> ids = new ArrayList<>(List.of("concrete", "concrete_pillar", "concrete_tile"));
        for (String ore : ORES) ids.add("ore_" + ore);
        for (String id : ids) {
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("wf", id));
            assertTrue(block != null && ForgeRegistries.ITEMS.getValue(new ResourceLocation("wf", id)) instanceof BlockItem bi && bi.m_40614_() == block, id);
        }
        assertEquals(4, Game.server().biomes.size());
        for (BiomeGenerationSettingsBuilder biome : Game.server().biomes.values()) {
            List<PlacedFeature> ores = biome.getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES).stream().map(h -> h.value()).toList();
            for (String ore : ORES) {
                Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("wf", "ore_" + ore));
                // Each ore is found by its configuration's state being the block's m_49966_ value;
                // orElseThrow fails the test when a biome lacks that ore.
                PlacedFeature placed = ores.stream().filter(p -> ((OreConfiguration) p.feature().value().config()).state() == block.m_49966_()).findFirst().orElseThrow();
                assertSame(OreFeatures.f_195072_, ((OreConfiguration) placed.feature().value().config()).target()); // replaces the stone ore replaceables
                // The placement kinds are checked in order; schrabidium alone uses rarity where
                // the others use count.
                assertEquals(List.of(ore.equals("schrabidium") ? "rarity" : "count", "in_square", "height_range", "biome"),
                        placed.placement().stream().map(m -> m.kind).toList(), ore);
            }
        }
    }

    @Test
    void aSpawnedTestTankHasItsPartsTurnsItsTurretAndIsDrawnByItsRenderer() {
        TestTank tank = tank();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Parts 0 to 2 take the ids that follow the tank's, so a tank with id 40 has parts 41,
            // 42 and 43, and each part points back to the tank.
            TankPartEntity part = (TankPartEntity) tank.getParts()[i];
            names.add(part.name);
            assertEquals(tank.m_19879_() + i + 1, part.m_19879_());
            assertSame(tank, part.getParent());
        }
        assertEquals(List.of("hull", "cannon", "turret"), names);
        // A second tank fed the first one's spawn packet must give its parts the same ids as the
        // first tank's parts.
        TestTank onClient = EntityRegistry.TEST_TANK.get().m_20615_(Game.level()); // as the client makes it from the spawn packet
        onClient.m_142223_((ClientboundAddMobPacket) tank.m_5654_());
        for (int i = 0; i < 3; i++) assertEquals(tank.getParts()[i].m_19879_(), onClient.getParts()[i].m_19879_());
        TankPartEntity turret = (TankPartEntity) tank.getParts()[2];
        float xRot = turret.m_146909_();
        // Three ticks turn the turret by 3 degrees, one degree per tick.
        Game.tick(3);
        assertEquals(xRot + 3, turret.m_146909_(), 1e-4);
        assertEquals(10, tank.m_21233_());
        assertEquals(10, tank.m_21223_());
        assertEquals(0.3, tank.m_21133_(Attributes.f_22279_), 1e-9);
        assertInstanceOf(TestTankRenderer.class, Game.mc().m_91290_().m_114382_(tank));
        int tanks = 0;
        for (Entity e : Game.level().m_142646_().m_142273_()) if (e instanceof TestTank) tanks++;
        // 24 per part means four per face. With two test tanks in the level, the count must be 3 ×
        // 24 × 2 = 144.
        assertEquals(3 * 24 * tanks, Game.mc().drawn.get("entity_cutout_no_cull wf:textures/entity/vehicle/test_tank.png")); // hull, turret and cannon, six faces each
    }

    @Test
    void eachServerTickSpreadsNewBulletsOnceHurtsTaggedEntitiesAndTurnsLerpingOnes() {
        List<ItemEntity> bullets = new ArrayList<>();
        // Four bullets, each at yaw 20 and pitch 10 and tagged bullet.
        for (int i = 0; i < 4; i++) {
            bullets.add(item(20, 10));
            bullets.get(i).m_20049_("bullet");
        }
        TestTank tank = tank();
        // The tank takes 3 damage from hitBy 7, which matches the player's player_id of 7. It also
        // turns by lerpYaw 9000 over 4 steps; the scores are in hundredths of a degree, so 9000 is
        // 90 degrees.
        tank.m_20049_("takeDamage");
        set(tank.m_6302_(), "takeDamage", 3);
        set(tank.m_6302_(), "hitBy", 7);
        set(tank.m_6302_(), "lerpSteps", 4);
        set(tank.m_6302_(), "lerpYaw", 9000);
        set(Game.player().m_6302_(), "player_id", 7);
        // The owner name "Player" is how the scores below reach the player, whose yaw and pitch
        // are saved and zeroed so the turn is measured from 0.
        float yaw = Game.player().m_146908_(), pitch = Game.player().m_146909_();
        Game.player().m_146922_(0);
        Game.player().m_146926_(0);
        set("Player", "lerpSteps", 4);
        set("Player", "lerpYaw", 9000);
        set("Player", "lerpPitch", -3000);
        try {
            Game.tick(1);
            float[] turned = new float[8];
            boolean moved = false;
            // After one tick each bullet has the init tag and has turned by at most 0.5 degrees on
            // each axis, and at least one bullet differs from 20 and 10.
            for (int i = 0; i < 4; i++) {
                ItemEntity b = bullets.get(i);
                assertTrue(b.m_19880_().contains("init"));
                assertTrue(Math.abs(b.m_146908_() - 20) <= 0.5 && Math.abs(b.m_146909_() - 10) <= 0.5);
                moved |= b.m_146908_() != 20 || b.m_146909_() != 10;
                turned[2 * i] = b.m_146908_();
                turned[2 * i + 1] = b.m_146909_();
            }
            assertTrue(moved);
            var board = Game.level().m_6188_();
            assertFalse(board.m_83461_(bullets.get(0).m_20149_(), board.m_83469_("lerpSteps")) || board.m_83461_(bullets.get(0).m_20149_(), board.m_83469_("lerpYaw")));
            // Health is 10 − 3 = 7, m_21225_().m_7639_() is the player, and the takeDamage tag is
            // gone.
            assertEquals(7, tank.m_21223_());
            assertSame(Game.player(), tank.m_21225_().m_7639_());
            assertFalse(tank.m_19880_().contains("takeDamage"));
            // After one of the four steps, the yaw lies strictly between 0 and 90.
            assertTrue(Game.player().m_146908_() > 0 && Game.player().m_146908_() < 90);
            // Four more ticks leave the bullets where the first tick put them and the health at 7,
            // so both effects happen only once. The player and the tank end at yaw 90, the player
            // ends at pitch −3000 / 100 = −30, and lerpSteps counts down to 0.
            Game.tick(4);
            for (int i = 0; i < 4; i++) {
                assertEquals(turned[2 * i], bullets.get(i).m_146908_());
                assertEquals(turned[2 * i + 1], bullets.get(i).m_146909_());
            }
            assertEquals(7, tank.m_21223_());
            assertEquals(90, Game.player().m_146908_(), 1e-3);
            assertEquals(90, tank.m_146908_(), 1e-3);
            assertEquals(-30, Game.player().m_146909_(), 1e-3);
            assertEquals(0, score("Player", "lerpSteps").m_83400_());
        } finally {
            Game.player().m_146922_(yaw);
            Game.player().m_146926_(pitch);
        }
    }

    @Test
    void damageIsCreditedByVehicleIdElseGenericAndZeroDamageHurtsNothing() {
        // With vehicle_id 8 on the player, hitBy 8 credits the player. hitBy 99 matches nobody, so
        // DamageSource.f_19318_ is used. Damage of 0 leaves health at 10 with no last source. Each
        // tank loses its takeDamage tag either way.
        TestTank byVehicle = tank(), noShooter = tank(), zero = tank();
        set(Game.player().m_6302_(), "vehicle_id", 8);
        int[][] damageAndHitBy = {{2, 8}, {2, 99}, {0, 8}};
        TestTank[] tanks = {byVehicle, noShooter, zero};
        for (int i = 0; i < 3; i++) {
            tanks[i].m_20049_("takeDamage");
            set(tanks[i].m_6302_(), "takeDamage", damageAndHitBy[i][0]);
            set(tanks[i].m_6302_(), "hitBy", damageAndHitBy[i][1]);
        }
        Game.tick(1);
        assertEquals(8, byVehicle.m_21223_());
        assertSame(Game.player(), byVehicle.m_21225_().m_7639_());
        assertEquals(8, noShooter.m_21223_());
        assertSame(DamageSource.f_19318_, noShooter.m_21225_());
        assertEquals(10, zero.m_21223_());
        assertNull(zero.m_21225_());
        for (TestTank t : tanks) assertFalse(t.m_19880_().contains("takeDamage"));
    }

    @Test
    void lerpMaxCapsEachTurnStepOfANonLivingEntityAndZeroMeansNoCap() {
        ItemEntity free = item(0, 0), capped = item(0, 0), cappedLeft = item(0, 0);
        ItemEntity[] entities = {free, capped, cappedLeft};
        // Each pair is a lerpYaw and a lerpMax, both in hundredths of a degree. With no cap, 9000
        // over 4 steps turns 22.5 degrees a step and reaches 90. A cap of 1000 limits each step to
        // 10 degrees, giving 40, or −40 the other way. Pitch 3000 needs only 7.5 a step, which is
        // under the cap, so every entity reaches 30.
        int[][] yawAndMax = {{9000, 0}, {9000, 1000}, {-9000, 1000}};
        for (int i = 0; i < 3; i++) {
            String key = entities[i].m_20149_();
            set(key, "lerpSteps", 4);
            set(key, "lerpYaw", yawAndMax[i][0]);
            set(key, "lerpPitch", 3000);
            set(key, "lerpMax", yawAndMax[i][1]);
        }
        Game.tick(4);
        float[] yaws = {90, 40, -40};
        for (int i = 0; i < 3; i++) {
            assertEquals(yaws[i], entities[i].m_146908_(), 1e-3);
            assertEquals(30, entities[i].m_146909_(), 1e-3);
            assertEquals(0, score(entities[i].m_20149_(), "lerpSteps").m_83400_());
        }
    }
}
