// Stand-in for Minecraft 1.18.2 (host): a kind of block entity, made for its valid blocks.
package net.minecraft.world.level.block.entity;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class BlockEntityType<T extends BlockEntity> extends ForgeRegistryEntry<BlockEntityType<?>> {
    private final BlockEntitySupplier<? extends T> factory;
    private final Set<Block> validBlocks;

    BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {
        this.factory = factory;
        this.validBlocks = validBlocks;
    }

    public boolean m_155262_(BlockState state) { return validBlocks.contains(state.m_60734_()); }

    public interface BlockEntitySupplier<T extends BlockEntity> {
        T m_155267_(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        private final BlockEntitySupplier<? extends T> factory;
        private final Set<Block> validBlocks;

        private Builder(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {
            this.factory = factory;
            this.validBlocks = validBlocks;
        }

        /**
         * Set.of throws IllegalArgumentException if a block is passed twice, whereas Minecraft's
         * builder copies the blocks into a set that drops duplicates.
         */
        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) { return new Builder<>(factory, Set.of(blocks)); }

        /** The data fixer type is not used by this stand-in. */
        public BlockEntityType<T> m_58966_(Object dataFixerType) { return new BlockEntityType<>(factory, validBlocks); }
    }
}
