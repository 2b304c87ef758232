/*
 * Same settings as ConcreteBlock: Blocks.f_50075_'s properties with m_155954_ set to 1.8F, nothing
 * else overridden.
 */
package net.dorterix.mods.warfront.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Stone-like concrete block.
 */
public class ConcreteTileBlock extends Block {
    public ConcreteTileBlock() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_155954_(1.8F));
    }
}
