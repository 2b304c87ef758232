// Stand-in for Forge 40 (host): network messages.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    /** The context a message is handled in: its sender on the server side. */
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) { this.sender = sender; }

        public ServerPlayer getSender() { return sender; }

        /** Runs the work on the receiving side's thread (here: at once). */
        public void enqueueWork(Runnable work) { work.run(); }

        public void setPacketHandled(boolean handled) {}
    }
}
