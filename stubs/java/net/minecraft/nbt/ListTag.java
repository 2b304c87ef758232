// Stand-in for Minecraft 1.18.2 (host): a list of saved values.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public CompoundTag m_128728_(int index) { return get(index) instanceof CompoundTag t ? t : new CompoundTag(); }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag t : this) copy.add(t.m_6426_());
        return copy;
    }
}
