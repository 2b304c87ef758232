// Stand-in for Minecraft 1.18.2 (host): a texture with a unique id.
package net.minecraft.client.renderer.texture;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractTexture {
    private static final AtomicInteger IDS = new AtomicInteger();
    private final int id = IDS.incrementAndGet();

    public int m_117963_() { return id; }
}
