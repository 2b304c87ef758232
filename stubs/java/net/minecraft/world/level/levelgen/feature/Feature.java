// Stand-in for Minecraft 1.18.2 (host): kinds of world features.
package net.minecraft.world.level.levelgen.feature;

public class Feature<FC> {
    public static final Feature<net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration> f_65731_ = new Feature<>();
}
