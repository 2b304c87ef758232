// Stand-in for Minecraft 1.18.2 (host): a scoreboard team with display name, colour and members.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;

public class PlayerTeam extends Team {
    private final String name;
    final Set<String> players = new LinkedHashSet<>();
    private Component displayName;
    private ChatFormatting color = ChatFormatting.RESET;
    private Visibility nameTagVisibility = Visibility.ALWAYS;

    public PlayerTeam(Scoreboard scoreboard, String name) {
        this.name = name;
        this.displayName = new TextComponent(name);
    }

    @Override public String m_5758_() { return name; }

    /**
     * Returns a plain copy of the display name, without the styling the game adds to the formatted
     * name.
     */
    public MutableComponent m_83364_() { return displayName.m_6881_(); }

    /**
     * Unlike the game, these setters do not tell the scoreboard that the team changed.
     */
    public void m_83353_(Component name) { displayName = name; }

    @Override public ChatFormatting m_7414_() { return color; }

    public void m_83351_(ChatFormatting color) { this.color = color; }

    public Visibility m_7470_() { return nameTagVisibility; }

    public void m_83346_(Visibility visibility) { nameTagVisibility = visibility; }

    public Collection<String> m_6809_() { return players; }
}
