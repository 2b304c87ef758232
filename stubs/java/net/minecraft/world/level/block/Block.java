// Stand-in for Minecraft 1.18.2 (host): a kind of block.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    /**
     * Each block in this stub has just one state, its default, while Minecraft makes a state for
     * every combination of the block's properties.
     */
    private final BlockState defaultState = new BlockState(this);

    public Block(Properties properties) { super(properties); }

    public BlockState m_49966_() { return defaultState; }

    public String m_7705_() { return "block." + getRegistryName().m_135827_() + "." + getRegistryName().m_135815_(); }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    /** The block's item: the registered item of the same name. */
    @Override public Item m_5456_() { return ForgeRegistries.ITEMS.getValue(getRegistryName()); }

    @Override public String toString() { return "Block{" + getRegistryName() + "}"; }
}
