// Stand-in for Forge 40 (host): the game's folders.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
    GAMEDIR;

    public Path get() { return Paths.get(System.getProperty("wf.gamedir", "run")).toAbsolutePath(); }
}
