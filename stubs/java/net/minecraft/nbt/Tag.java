// Stand-in for Minecraft 1.18.2 (host): a saved data value.
package net.minecraft.nbt;

public interface Tag {
    Tag m_6426_();
}
