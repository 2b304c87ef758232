// Stand-in for Forge 40 (host): opens a container window: the server menu from the provider, and,
// for the local player, the client menu from the written data and the screen registered for its type.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHooks {
    private static final AtomicInteger WINDOW_ID = new AtomicInteger();

    /** How the local client opens its side of a window: (server menu, data, title). */
    public interface ClientOpener {
        void open(AbstractContainerMenu serverMenu, FriendlyByteBuf data, Component title);
    }

    public static ClientOpener clientOpener;

    public static void openGui(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        AbstractContainerMenu menu = provider.m_7208_(WINDOW_ID.incrementAndGet(), player.m_150109_(), player);
        player.f_36096_ = menu;
        if (clientOpener != null && player == SimpleChannel.localServerPlayer.get())
            clientOpener.open(menu, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos), provider.m_5446_());
    }
}
