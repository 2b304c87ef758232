/*
 * Holds no data or logic of its own; DoorBlock creates one per door so DoorEntityRenderer has
 * something to draw, typed by BlockEntityRegistry.DOOR.
 */
package net.dorterix.mods.warfront.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.dorterix.mods.warfront.registry.BlockEntityRegistry;

public class DoorBlockEntity extends BlockEntity {
    public DoorBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityRegistry.DOOR.get(), pos, state);
    }
}
