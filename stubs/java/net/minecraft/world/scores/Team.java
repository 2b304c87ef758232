// Stand-in for Minecraft 1.18.2 (host): a team.
package net.minecraft.world.scores;

import net.minecraft.ChatFormatting;

public abstract class Team {
    public abstract String m_5758_();

    public abstract ChatFormatting m_7414_();

    public enum Visibility { ALWAYS, NEVER, HIDE_FOR_OTHER_TEAMS, HIDE_FOR_OWN_TEAM }
}
