// Stand-in for SimpleRPC (Discord presence, not on Maven Central): one presence section.
package me.hypherionmc.simplerpc;

public class RPCSection {
    public String description = "", state = "", largeImageKey = "";
}
