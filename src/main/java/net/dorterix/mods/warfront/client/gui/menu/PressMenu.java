package net.dorterix.mods.warfront.client.gui.menu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.dorterix.mods.warfront.block.entity.BurnerPressBlockEntity;
import net.dorterix.mods.warfront.registry.MenuRegistry;

/**
 * Window of the burner press (fuel, stamp, ingot, output), also opened by the solar panel, which
 * has no slots. It reads the block's position from the buffer.
 */
public class PressMenu extends BlockEntityMenu {

    public PressMenu(int id, Inventory inventory, FriendlyByteBuf extraData) {
        this(id, inventory, extraData.m_130135_());
    }

    private PressMenu(int id, Inventory inventory, BlockPos pos) {
        super(MenuRegistry.PRESS_GUI.get(), id, inventory, pos,
                inventory.f_35978_.f_19853_.m_7702_(pos) instanceof BurnerPressBlockEntity press ? press.itemHandler : null,
                new int[][]{{26, 53}, {80, 17}, {56, 35}, {116, 35}}, "PSI", "BurnPhase", "PressTime");
    }

    public BlockEntity getBlock() {
        return this.world.m_7702_(new BlockPos(this.x, this.y, this.z));
    }
}
