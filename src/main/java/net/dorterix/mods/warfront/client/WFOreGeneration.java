/*
 * Given a BiomeLoadingEvent, generateOres appends nine ore features to the list the event returns
 * for UNDERGROUND_ORES. Each comes from ore, which pairs a registered block and vein size into an
 * ore configuration, with placement built by Utils from a number and the height placement that
 * range makes from two ints. Nothing is registered: the features are wrapped with Holder.m_205709_
 * and built anew on every call, so each biome gets its own instances.
 */
package net.dorterix.mods.warfront.client;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.features.OreFeatures;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.registries.RegistryObject;
import net.dorterix.mods.warfront.Utils;
import net.dorterix.mods.warfront.registry.BlockRegistry;

/**
 * Adds the mod's ores to every loading biome's underground ores. Schrabidium is rare; the others
 * come a few veins a chunk.
 */
public class WFOreGeneration {
    public static void generateOres(BiomeLoadingEvent e) {
        List<Holder<PlacedFeature>> ores = e.getGeneration().getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES);
        // Each line passes the vein size to ore and the other number with a range to Utils;
        // aluminium, for example, uses size 9 with 10 and range(0, 80).
        ores.add(ore(BlockRegistry.ORE_ALUMINIUM, 9, Utils.commonOrePlacement(10, range(0, 80))));
        ores.add(ore(BlockRegistry.ORE_TITANIUM, 6, Utils.commonOrePlacement(6, range(-32, 48))));
        ores.add(ore(BlockRegistry.ORE_TUNGSTEN, 6, Utils.commonOrePlacement(5, range(-48, 32))));
        ores.add(ore(BlockRegistry.ORE_OIL, 12, Utils.commonOrePlacement(3, range(-16, 40))));
        ores.add(ore(BlockRegistry.ORE_URANIUM, 4, Utils.commonOrePlacement(4, range(-64, 16))));
        ores.add(ore(BlockRegistry.ORE_LITHIUM, 6, Utils.commonOrePlacement(5, range(-16, 64))));
        ores.add(ore(BlockRegistry.ORE_TIN, 9, Utils.commonOrePlacement(10, range(0, 96))));
        ores.add(ore(BlockRegistry.ORE_LEAD, 8, Utils.commonOrePlacement(8, range(-32, 64))));
        // Schrabidium alone goes through Utils.rareOrePlacement, with the smallest vein size, 3,
        // and the deepest range, range(-64, -32).
        ores.add(ore(BlockRegistry.ORE_SCHRABIDIUM, 3, Utils.rareOrePlacement(20, range(-64, -32))));
    }

    /**
     * Both ints go to VerticalAnchor.m_158922_ unchanged; nothing here checks that min is below
     * max.
     */
    private static PlacementModifier range(int min, int max) {
        return HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(min), VerticalAnchor.m_158922_(max));
    }

    private static Holder<PlacedFeature> ore(RegistryObject<Block> block, int size, List<PlacementModifier> placement) {
        // OreConfiguration receives OreFeatures.f_195072_ as its target test, the block's m_49966_
        // state and size as the vein size; the RegistryObject must already be filled when this
        // runs, or get fails.
        ConfiguredFeature<?, ?> feature = new ConfiguredFeature<>(Feature.f_65731_, new OreConfiguration(OreFeatures.f_195072_, block.get().m_49966_(), size));
        // Because both layers are wrapped here instead of looked up, handing the same event to
        // generateOres twice appends every ore a second time.
        return Holder.m_205709_(new PlacedFeature(Holder.m_205709_(feature), placement));
    }
}
