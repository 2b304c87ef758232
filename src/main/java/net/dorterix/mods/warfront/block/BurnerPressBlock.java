/*
 * Defines a machine block backed by BurnerPressBlockEntity. The block creates that entity for its
 * position and hands ticking to the entity's static tick method. When the game asks for this
 * block's ticker, the entity's own tick runs. A server-side interaction opens the entity's menu
 * for the player. When the block gives way to a different block, the entity's drops() runs before
 * the inherited removal handling.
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
import net.dorterix.mods.warfront.block.entity.BurnerPressBlockEntity;
import net.dorterix.mods.warfront.registry.BlockEntityRegistry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BurnerPressBlock extends BaseEntityBlock {
    public BurnerPressBlock(Properties pProperties) {
        // Passes 20.0F through m_155954_ on the caller's properties and hands the properties that
        // call returns to super.
        super(pProperties.m_155954_(20.0F));
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // The box spans 16 units on x and z but 32 on y, so it is twice as tall as it is wide.
        return Block.m_49796_(0.0, 0.0, 0.0, 16.0, 32.0, 16.0);
    }

    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pNewState, boolean pIsMoving) {
        // drops() runs only when pState.m_60734_() and pNewState.m_60734_() differ; if they are
        // equal, the entity is left alone and only super runs.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            // The pattern match skips drops() when pPos holds no entity or an entity of another
            // type.
            if (blockEntity instanceof BurnerPressBlockEntity machine) {
                machine.drops();
            }
        }
        // Called after the drops() step, so the entity at pPos is looked up before the inherited
        // handling runs.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        // The menu opens only when pLevel.m_5776_() is false; on that branch the player is cast to
        // ServerPlayer, which NetworkHooks.openGui requires.
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);

            if (!(entity instanceof BurnerPressBlockEntity provider)) {
                throw new IllegalStateException("Our Container provider is missing!");
            }

            // The entity serves as the menu provider, and pPos is written into the extra data sent
            // with the open request so the receiving side can find the block.
            NetworkHooks.openGui((ServerPlayer) pPlayer, provider, pPos);
        }

        // Both branches reach this line, so the returned result depends only on the same
        // pLevel.m_5776_() flag.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        return new BurnerPressBlockEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level pLevel, @NotNull BlockState pState, @NotNull BlockEntityType<T> pBlockEntityType) {
        // The ticker is tied to the type held by BlockEntityRegistry.BURNER_PRESS, so
        // BurnerPressBlockEntity.tick is used only for that registered type.
        return m_152132_(pBlockEntityType, BlockEntityRegistry.BURNER_PRESS.get(), BurnerPressBlockEntity::tick);
    }
}
