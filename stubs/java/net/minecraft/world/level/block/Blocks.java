// Stand-in for Minecraft 1.18.2 (host): the vanilla blocks the host registers.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block f_50016_ = new Block(BlockBehaviour.Properties.of());
    /** Stone-like block whose properties the mod's machines copy. */
    public static final Block f_50075_ = new Block(BlockBehaviour.Properties.of().m_155954_(1.5F));
}
