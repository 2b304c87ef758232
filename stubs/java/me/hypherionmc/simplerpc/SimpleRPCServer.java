// Stand-in for SimpleRPC (Discord presence, not on Maven Central): only holds its config.
package me.hypherionmc.simplerpc;

public class SimpleRPCServer {
    public static class ServerConfig { public final RPCSection multi_player = new RPCSection(); }

    public static ServerConfig serverConfig;

    public static void init() { if (serverConfig == null) serverConfig = new ServerConfig(); }
}
