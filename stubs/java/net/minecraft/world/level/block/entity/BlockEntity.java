// Stand-in for Minecraft 1.18.2 (host, with Forge's additions): the data and logic of a placed
// block. Forge's tile data is saved under "ForgeData".
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class BlockEntity {
    private final BlockEntityType<?> type;
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    private BlockState blockState;
    private CompoundTag customTileData;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> m_58903_() { return type; }

    public void m_142339_(Level level) { f_58857_ = level; }

    public BlockPos m_58899_() { return f_58858_; }

    public BlockState m_58900_() { return blockState; }

    public CompoundTag getTileData() {
        if (customTileData == null) customTileData = new CompoundTag();
        return customTileData;
    }

    /**
     * Does nothing in this stub, while Minecraft marks the chunk for saving and updates
     * neighbouring comparators.
     */
    public void m_6596_() {}

    protected void m_183515_(CompoundTag tag) {}

    public void m_142466_(CompoundTag tag) {
        if (tag.m_128441_("ForgeData")) customTileData = tag.m_128469_("ForgeData");
    }

    public CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        if (customTileData != null) tag.m_128365_("ForgeData", customTileData.m_6426_());
        return tag;
    }

    /**
     * Always empty here, while Forge answers from the capabilities attached to the block entity.
     */
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return LazyOptional.empty(); }

    public void onLoad() {}

    public void invalidateCaps() {}

    public void requestModelDataUpdate() {}
}
