// Stand-in for Minecraft 1.18.2 (host): the game's settings and key mappings.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Options {
    public final KeyMapping f_92085_ = new KeyMapping("key.forward", 87, "key.categories.movement");
    public final KeyMapping f_92086_ = new KeyMapping("key.left", 65, "key.categories.movement");
    public final KeyMapping f_92087_ = new KeyMapping("key.back", 83, "key.categories.movement");
    public final KeyMapping f_92088_ = new KeyMapping("key.right", 68, "key.categories.movement");
    public final KeyMapping f_92089_ = new KeyMapping("key.jump", 32, "key.categories.movement");
    public final KeyMapping f_92095_ = new KeyMapping("key.use", InputConstants.Type.MOUSE, 1, "key.categories.gameplay");
    public final KeyMapping f_92096_ = new KeyMapping("key.attack", InputConstants.Type.MOUSE, 0, "key.categories.gameplay");
    /**
     * Holds only these seven; Minecraft's keyMappings is an array of every binding, including ones
     * mods register.
     */
    public final List<KeyMapping> keyMappings = new CopyOnWriteArrayList<>(List.of(f_92085_, f_92086_, f_92087_, f_92088_, f_92089_, f_92095_, f_92096_));
    public volatile double f_92068_ = 70.0;
    public volatile double f_92053_ = 0.5;
    /** Particle amount setting. */
    public int f_92112_;
}
