// Stand-in for Minecraft 1.18.2 (host): a function: its commands, one a line.
package net.minecraft.commands;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public record CommandFunction(ResourceLocation id, List<String> commands) {
    public ResourceLocation m_77981_() { return id; }
}
