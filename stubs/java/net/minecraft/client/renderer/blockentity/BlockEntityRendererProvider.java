// Stand-in for Minecraft 1.18.2 (host): makes a block entity renderer from the shared context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> m_173570_(Context ctx);

    class Context {
        public Context(EntityModelSet modelSet) {}
    }
}
