// Stand-in for Minecraft 1.18.2 (host, with Forge's buffer factory): a kind of container window.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class MenuType<T extends AbstractContainerMenu> extends ForgeRegistryEntry<MenuType<?>> {
    private final IContainerFactory<T> factory;

    public MenuType(IContainerFactory<T> factory) { this.factory = factory; }

    /** Makes the client's menu from the data the server wrote. */
    public T create(int id, Inventory inventory, FriendlyByteBuf data) { return factory.create(id, inventory, data); }

    @Override public String toString() { return String.valueOf(getRegistryName()); }
}
