// Stand-in for Minecraft 1.18.2 (host): a world holding blocks, block entities (made by their
// block and ticked through its ticker) and entities; day time and rain; sounds and particles are
// recorded.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public abstract class Level implements BlockGetter {
    private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntityTicker<BlockEntity>> tickers = new LinkedHashMap<>();
    private final List<Entity> entities = new CopyOnWriteArrayList<>();
    private int nextEntityId = 1;
    /** The client's view of this world, in one process with its integrated server. */
    public Level clientView;
    protected long dayTime = 1000;
    protected boolean raining;
    /** What was played and spawned here, as text. */
    public final List<String> sounds = new CopyOnWriteArrayList<>(), particles = new CopyOnWriteArrayList<>();

    public abstract boolean m_5776_();

    public abstract Scoreboard m_6188_();

    @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    /** Places the state; the old block hears of its removal, and a block entity is made for the new one. */
    @SuppressWarnings("unchecked")
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        blocks.put(pos, state);
        old.m_60753_(this, pos, state, false);
        if (state.m_60734_() instanceof EntityBlock eb && m_7702_(pos) == null) {
            BlockEntity be = eb.m_142194_(pos, state);
            be.m_142339_(this);
            blockEntities.put(pos, be);
            be.onLoad();
            BlockEntityTicker<BlockEntity> ticker = eb.m_142354_(this, state, (net.minecraft.world.level.block.entity.BlockEntityType<BlockEntity>) be.m_58903_());
            if (ticker != null) tickers.put(pos, ticker);
        }
        return true;
    }

    public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        tickers.remove(pos);
        if (be != null) be.invalidateCaps();
    }

    /** Adds the entity with a fresh id, unless a listener of EntityJoinWorldEvent cancels it; the client's world then hears of it too. */
    public boolean m_7967_(Entity entity) {
        entity.f_19853_ = this;
        entity.m_20234_(nextEntityId);
        nextEntityId += entity.isMultipartEntity() ? entity.getParts().length + 1 : 1;
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
        entities.add(entity);
        if (clientView != null) MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, clientView));
        return true;
    }

    public void removeEntity(Entity entity) { entities.remove(entity); }

    public LevelEntityGetter<Entity> m_142646_() { return () -> new ArrayList<>(entities); }

    public Entity m_6815_(int id) {
        for (Entity e : m_142646_().m_142273_()) if (e.m_19879_() == id) return e;
        return null;
    }

    /** The block entities here, which the client draws each frame. */
    public List<BlockEntity> blockEntities() { return new ArrayList<>(blockEntities.values()); }

    public long m_46468_() { return dayTime; }

    public boolean m_46758_(BlockPos pos) { return raining; }

    public void m_7107_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(particle + " " + x + " " + y + " " + z);
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        sounds.add(sound.m_11660_() + " " + volume + " " + pitch);
    }

    /** Ticks each block entity through its ticker, then each entity. */
    public void tick() {
        tickers.forEach((pos, ticker) -> {
            BlockEntity be = blockEntities.get(pos);
            if (be != null) ticker.m_155252_(this, pos, be.m_58900_(), be);
        });
        for (Entity e : entities) if (!e.m_146910_()) e.m_8119_();
        dayTime++;
    }
}
