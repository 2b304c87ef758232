// Stand-in for Minecraft 1.18.2 (host): an ore vein: the rule for the blocks it replaces, the block
// it places and the vein size.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public record OreConfiguration(RuleTest target, BlockState state, int size) {}
