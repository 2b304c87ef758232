// Stand-in for Minecraft 1.18.2 (host): an ore vein: the block it places, the stone it replaces
// (named by tag) and the vein size.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.block.state.BlockState;

public record OreConfiguration(String replaces, BlockState state, int size) {}
