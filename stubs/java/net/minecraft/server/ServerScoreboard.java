// Stand-in for Minecraft 1.18.2 (host): the server's scoreboard.
package net.minecraft.server;

import net.minecraft.world.scores.Scoreboard;

public class ServerScoreboard extends Scoreboard {}
