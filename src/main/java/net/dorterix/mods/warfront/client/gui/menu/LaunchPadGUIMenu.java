/*
 * Two constructors lead to BlockEntityMenu: the buffer one reads a block position, looks the block
 * entity up in the player's level and casts it, then passes it to the other, which also keeps it
 * in the block field.
 */
package net.dorterix.mods.warfront.client.gui.menu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.dorterix.mods.warfront.block.entity.LaunchPadBlockEntity;
import net.dorterix.mods.warfront.registry.MenuRegistry;

/**
 * Window of the launch pad: missile, launcher and battery slots; its charge goes to the client.
 */
public class LaunchPadGUIMenu extends BlockEntityMenu {
    public final LaunchPadBlockEntity block;

    public LaunchPadGUIMenu(int id, Inventory inventory, FriendlyByteBuf extraData) {
        // A position holding some other block entity makes the cast throw ClassCastException, so
        // both sides must agree on the position sent.
        this(id, inventory, (LaunchPadBlockEntity) inventory.f_35978_.f_19853_.m_7702_(extraData.m_130135_()));
    }

    public LaunchPadGUIMenu(int id, Inventory inventory, LaunchPadBlockEntity block) {
        // Each int pair is a slot's screen x and y, so the three block slots share y 30; the two
        // keys become four data slots, a low and a high half each.
        super(MenuRegistry.LAUNCH_PAD_GUI.get(), id, inventory, block.m_58899_(), block.itemHandler,
                new int[][]{{26, 30}, {62, 30}, {134, 30}}, "capacity", "maxCapacity");
        this.block = block;
    }
}
