/*
 * Defines a cable block that creates a RedCopperCableBlockEntity and lets that entity's static
 * tick run for it. It has no menu and no drop step: interaction is refused, and removal only runs
 * the inherited handling. Its box is a thin horizontal layer partway up the block.
 */
package net.dorterix.mods.warfront.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.dorterix.mods.warfront.block.entity.RedCopperCableBlockEntity;
import net.dorterix.mods.warfront.registry.BlockEntityRegistry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RedCopperCableBlock extends BaseEntityBlock {
    public RedCopperCableBlock(Properties pProperties) {
        // Passes 11.0F through m_155954_ on the caller's properties before handing them to super.
        super(pProperties.m_155954_(11.0F));
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // The box covers the full 16 by 16 footprint but only from height 6 to 8, a layer 2 units
        // thick.
        return Block.m_49796_(0.0, 6.0, 0.0, 16.0, 8.0, 16.0);
    }

    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pNewState, boolean pIsMoving) {
        // Only the inherited handling runs here; no drops() call is made, so removal does nothing
        // beyond super.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        // Returns FAIL on every call, on either side, without looking up the entity.
        return InteractionResult.FAIL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        // A fresh entity is made per call from the given position and state.
        return new RedCopperCableBlockEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level pLevel, @NotNull BlockState pState, @NotNull BlockEntityType<T> pBlockEntityType) {
        // The ticker is tied to the type held by BlockEntityRegistry.RED_COPPER_CABLE, and
        // RedCopperCableBlockEntity.tick does the per-tick work.
        return m_152132_(pBlockEntityType, BlockEntityRegistry.RED_COPPER_CABLE.get(), RedCopperCableBlockEntity::tick);
    }
}
