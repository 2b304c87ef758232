// Stand-in for Forge 40 (host): the running side, set by the launcher before the mod loads.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
