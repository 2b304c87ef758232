// Stand-in for Minecraft 1.18.2 (host): keeps the current post effect.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class GameRenderer {
    private static final ShaderInstance POSITION_TEX = new ShaderInstance("position_tex");
    private PostChain effect;

    /**
     * Records the effect only; Minecraft loads its shaders.
     */
    public void m_109128_(ResourceLocation id) { effect = new PostChain(id); }

    public void m_109086_() { effect = null; }

    public PostChain m_109149_() { return effect; }

    public static ShaderInstance m_172817_() { return POSITION_TEX; }
}
