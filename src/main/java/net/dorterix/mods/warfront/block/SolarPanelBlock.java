/*
 * Defines a solar panel block that owns a SolarPanelBlockEntity and routes ticking to that
 * entity's static tick. A server-side interaction opens the panel's menu. Swapping the panel for a
 * different block first calls the entity's drops(). No box is defined here, so the shape comes
 * from the inherited behaviour; rendering uses the model.
 */
package net.dorterix.mods.warfront.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.dorterix.mods.warfront.block.entity.SolarPanelBlockEntity;
import net.dorterix.mods.warfront.registry.BlockEntityRegistry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SolarPanelBlock extends BaseEntityBlock {
    public SolarPanelBlock(Properties pProperties) {
        // Passes 25.0F through m_155954_ on the caller's properties and hands the properties that
        // call returns to super.
        super(pProperties.m_155954_(25.0F));
    }

    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pNewState, boolean pIsMoving) {
        // drops() runs only when the old and new states give different m_60734_() values; if they
        // are equal, only super runs.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            // No drops() call is made if pPos holds no entity or an entity that is not a
            // SolarPanelBlockEntity.
            if (blockEntity instanceof SolarPanelBlockEntity panel) {
                panel.drops();
            }
        }
        // Runs after drops(), so the panel entity is read before the inherited handling.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        // Only the branch where pLevel.m_5776_() is false opens a menu, and only there is the
        // player cast to ServerPlayer.
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);

            if (!(entity instanceof SolarPanelBlockEntity provider)) {
                throw new IllegalStateException("Our Container provider is missing!");
            }

            // The panel entity acts as the menu provider; pPos is sent as extra data with the open
            // request.
            NetworkHooks.openGui((ServerPlayer) pPlayer, provider, pPos);
        }

        // Both branches return through the same call, with the result chosen by pLevel.m_5776_().
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        return new SolarPanelBlockEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level pLevel, @NotNull BlockState pState, @NotNull BlockEntityType<T> pBlockEntityType) {
        // Binds SolarPanelBlockEntity.tick to the type held by BlockEntityRegistry.SOLAR_PANEL via
        // m_152132_.
        return m_152132_(pBlockEntityType, BlockEntityRegistry.SOLAR_PANEL.get(), SolarPanelBlockEntity::tick);
    }
}
