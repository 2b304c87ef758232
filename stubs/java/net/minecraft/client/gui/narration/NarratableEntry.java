// Stand-in for Minecraft 1.18.2 (host): something the narrator can read.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {}
