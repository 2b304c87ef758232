// Stand-in for Minecraft 1.18.2 (host): the client's view of the world. Client and server share
// one world here, so blocks, block entities, entities and scores are the server world's.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.scores.Scoreboard;

public class ClientLevel extends Level {
    private final ServerLevel shared;

    public ClientLevel(ServerLevel shared) {
        this.shared = shared;
        shared.clientView = this;
    }

    @Override public boolean m_5776_() { return true; }

    @Override public Scoreboard m_6188_() { return shared.m_6188_(); }

    @Override public BlockState m_8055_(BlockPos pos) { return shared.m_8055_(pos); }

    @Override public BlockEntity m_7702_(BlockPos pos) { return shared.m_7702_(pos); }

    @Override public LevelEntityGetter<Entity> m_142646_() { return shared.m_142646_(); }

    @Override public List<BlockEntity> blockEntities() { return shared.blockEntities(); }

    @Override public long m_46468_() { return shared.m_46468_(); }

    @Override
    public void m_7107_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        // Goes straight to the particle engine, skipping the distance and particle-setting checks
        // Minecraft's level renderer makes first.
        Minecraft.m_91087_().f_91061_.m_107370_(particle, x, y, z, dx, dy, dz);
    }
}
