// Stand-in for Minecraft 1.18.2 (host): the title screen's splash text.
package net.minecraft.client.resources;

import java.util.List;
import java.util.Random;

public class SplashManager {
    private static final List<String> SPLASHES = List.of("Also try Warfront!", "Now with radiation!", "Made with Forge!");

    public String m_118867_() { return SPLASHES.get(new Random().nextInt(SPLASHES.size())); }
}
