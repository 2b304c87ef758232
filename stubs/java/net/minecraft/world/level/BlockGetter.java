// Stand-in for Minecraft 1.18.2 (host): read access to blocks.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockGetter {
    BlockEntity m_7702_(BlockPos pos);

    BlockState m_8055_(BlockPos pos);
}
