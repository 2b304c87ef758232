// Stand-in for Minecraft 1.18.2 (host): a feature with its settings.
package net.minecraft.world.level.levelgen.feature;

public record ConfiguredFeature<FC, F>(F feature, FC config) {}
