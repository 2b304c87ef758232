// Stand-in for Minecraft 1.18.2 (host): the game's ore rules; here only the stone ore replaceables.
package net.minecraft.data.worldgen.features;

import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public class OreFeatures {
    public static final RuleTest f_195072_ = new RuleTest() {};
}
