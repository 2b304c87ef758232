// Stand-in for Forge 40 (host): loader settings.
package net.minecraftforge.fml.loading;

public class FMLConfig {
    public static String defaultConfigPath() { return "defaultconfigs"; }
}
