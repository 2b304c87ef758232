// Stand-in for SimpleRPC (Discord presence, not on Maven Central): only holds its config.
package me.hypherionmc.simplerpc;

import net.minecraft.client.*;

public class SimpleRPCClient {
    public static class General { public long discordid; }

    public static class ClientConfig {
        public final General general = new General();
        public final RPCSection init = new RPCSection(), main_menu = new RPCSection(), multi_player = new RPCSection(), single_player = new RPCSection();
    }

    public static class RPCCore {
        private final ClientConfig config = new ClientConfig();

        public ClientConfig getClientConfig() { return config; }
    }

    public static RPCCore rpcCore;

    public static void init(Minecraft mc, Options options) { if (rpcCore == null) rpcCore = new RPCCore(); }
}
