// Stand-in for Minecraft 1.18.2 (host): a block's behaviour and its properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Unlike the game's version, this stub keeps only the destroy time and occlusion flag among its
 * properties.
 */
public abstract class BlockBehaviour extends ForgeRegistryEntry<net.minecraft.world.level.block.Block> {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return VoxelShape.BLOCK; }

    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    /** Called when the block at pos is replaced: a block entity goes with its block. */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        if (state.m_155947_() && state.m_60734_() != newState.m_60734_()) level.m_46747_(pos);
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        float destroyTime;
        boolean occludes = true;

        /**
         * Copies only the destroy time and occlusion flag, while the game's copy takes over every
         * property.
         */
        public static Properties m_60926_(BlockBehaviour block) {
            Properties p = new Properties();
            p.destroyTime = block.properties.destroyTime;
            p.occludes = block.properties.occludes;
            return p;
        }

        /**
         * Takes no material here, while the game's of needs one.
         */
        public static Properties of() { return new Properties(); }

        public Properties m_60955_() {
            occludes = false;
            return this;
        }

        public Properties m_155954_(float time) {
            destroyTime = time;
            return this;
        }
    }
}
