/*
 * Defines a launch pad block that owns a LaunchPadBlockEntity at its position and delegates
 * per-tick work to that entity's static tick. Interacting on the server opens the entity's menu
 * through Forge networking. Replacing the pad with a different block first makes the entity run
 * drops(). Its box covers a wide, flat area three times the usual width.
 */
package net.dorterix.mods.warfront.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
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
import net.minecraftforge.network.NetworkHooks;
import net.dorterix.mods.warfront.block.entity.LaunchPadBlockEntity;
import net.dorterix.mods.warfront.registry.BlockEntityRegistry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LaunchPadBlock extends BaseEntityBlock {
    public LaunchPadBlock(Properties pProperties) {
        // Unlike the other machines here, the properties reach super unchanged, with no m_155954_
        // call.
        super(pProperties);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // The box runs 48 units on x and z and 16 on y, so it is three times as wide and deep as
        // it is high and extends past the block's own position.
        return Block.m_49796_(0.0, 0.0, 0.0, 48.0, 16.0, 48.0);
    }

    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pNewState, boolean pIsMoving) {
        // The entity's drops() is called only if the old and new states report different
        // m_60734_() values; otherwise removal goes straight to super.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof LaunchPadBlockEntity machine) {
                machine.drops();
            }
        }
        // Placed after drops() so the entity lookup at pPos happens before the inherited handling.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);

            // A missing entity or one of another type at pPos aborts the interaction with an
            // exception instead of opening a menu.
            if (!(entity instanceof LaunchPadBlockEntity provider)) {
                throw new IllegalStateException("Our Container provider is missing!");
            }

            // The cast to ServerPlayer holds only on the branch where pLevel.m_5776_() is false;
            // pPos travels with the open request as extra data.
            NetworkHooks.openGui((ServerPlayer) pPlayer, provider, pPos);
        }

        // Computed from pLevel.m_5776_() on both branches, so the same side flag decides the
        // result whether or not a menu was opened.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        return new LaunchPadBlockEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level pLevel, @NotNull BlockState pState, @NotNull BlockEntityType<T> pBlockEntityType) {
        // Binds LaunchPadBlockEntity.tick to the type held by BlockEntityRegistry.LAUNCH_PAD; the
        // requested type is compared against it inside m_152132_.
        return m_152132_(pBlockEntityType, BlockEntityRegistry.LAUNCH_PAD.get(), LaunchPadBlockEntity::tick);
    }
}
