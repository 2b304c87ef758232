// Stand-in for Minecraft 1.18.2 (host): the block renderer. No block models are loaded here, so
// every block's model is one full cube.
package net.minecraft.client.renderer.block;

import java.util.List;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    private static final BakedModel CUBE = () -> List.of(new float[]{0, 0, 0, 16, 16, 16});
    private final ModelBlockRenderer modelRenderer = new ModelBlockRenderer();

    public BakedModel m_110910_(BlockState state) { return CUBE; }

    public ModelBlockRenderer m_110937_() { return modelRenderer; }
}
