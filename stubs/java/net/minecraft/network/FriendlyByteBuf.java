// Stand-in for Minecraft 1.18.2 (host): a network buffer with the game's own value encodings,
// over a netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;


import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        source.writeLong(pos.m_121878_());
        return this;
    }

    public BlockPos m_130135_() { return BlockPos.m_122022_(source.readLong()); }

    public FriendlyByteBuf writeInt(int value) {
        source.writeInt(value);
        return this;
    }

    public int readInt() { return source.readInt(); }
}
