// Stand-in for Minecraft 1.18.2 (host): spawns a living entity on the client.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ClientboundAddMobPacket implements Packet<Object> {
    private final int id;
    public final double x, y, z;

    public ClientboundAddMobPacket(Entity entity) {
        id = entity.m_19879_();
        x = entity.m_20185_();
        y = entity.m_20186_();
        z = entity.m_20189_();
    }

    public int m_131552_() { return id; }
}
