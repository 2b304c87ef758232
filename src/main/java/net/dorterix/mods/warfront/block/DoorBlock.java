/*
 * Gives each placed door a DoorBlockEntity and reports ENTITYBLOCK_ANIMATED as its render shape,
 * so the world's block model pass skips it and DoorEntityRenderer draws the model instead.
 */
package net.dorterix.mods.warfront.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.dorterix.mods.warfront.block.entity.DoorBlockEntity;

/**
 * Door block, drawn by its block entity's renderer.
 */
public class DoorBlock extends BaseEntityBlock {
    public DoorBlock() {
        // m_60955_ is applied on top of the properties copied from Blocks.f_50075_; no m_155954_
        // value is set here.
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60955_());
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new DoorBlockEntity(pos, state);
    }
}
