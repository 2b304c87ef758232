/*
 * Copies Blocks.f_50075_'s properties and sets m_155954_ to 3.0F, matching the other ore blocks;
 * no behaviour is overridden.
 */
package net.dorterix.mods.warfront.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Stone-like ore.
 */
public class OreTungstenBlock extends Block {
    public OreTungstenBlock() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_155954_(3.0F));
    }
}
