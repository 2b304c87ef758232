// Stand-in for Minecraft 1.18.2 (host): objectives, scores by owner name, and teams.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Keeps only the maps, so unlike the game's scoreboard it runs no change callbacks when
 * objectives, scores or teams change.
 */
public class Scoreboard {
    private final Map<String, Objective> objectives = new HashMap<>();
    private final Map<String, Map<Objective, Score>> scores = new HashMap<>();
    private final Map<String, PlayerTeam> teams = new LinkedHashMap<>();
    private final Map<String, PlayerTeam> teamsByPlayer = new HashMap<>();

    public synchronized Objective m_83477_(String name) { return objectives.get(name); }

    public synchronized Objective m_83436_(String name, ObjectiveCriteria criteria, Component displayName, ObjectiveCriteria.RenderType renderType) {
        if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
        Objective objective = new Objective(this, name, criteria, displayName, renderType);
        objectives.put(name, objective);
        return objective;
    }

    /** The objective, made as a dummy objective when missing. */
    public synchronized Objective m_83469_(String name) {
        Objective objective = m_83477_(name);
        return objective != null ? objective : m_83436_(name, ObjectiveCriteria.f_83588_, new TextComponent(name), ObjectiveCriteria.RenderType.INTEGER);
    }

    public synchronized boolean m_83461_(String owner, Objective objective) {
        Map<Objective, Score> owned = scores.get(owner);
        return owned != null && owned.get(objective) != null;
    }

    public synchronized Score m_83471_(String owner, Objective objective) {
        return scores.computeIfAbsent(owner, k -> new HashMap<>()).computeIfAbsent(objective, k -> new Score());
    }

    public synchronized Collection<String> m_83488_() { return teams.keySet(); }

    public synchronized PlayerTeam m_83489_(String name) { return teams.get(name); }

    public synchronized PlayerTeam m_83492_(String name) {
        if (teams.containsKey(name)) throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        PlayerTeam team = new PlayerTeam(this, name);
        teams.put(name, team);
        return team;
    }

    /** Moves the player into the team. */
    public synchronized boolean m_6546_(String player, PlayerTeam team) {
        PlayerTeam old = teamsByPlayer.put(player, team);
        if (old != null) old.players.remove(player);
        return team.players.add(player);
    }

    /** Takes the player out of its team, if any. */
    public synchronized void removePlayerFromTeam(String player) { PlayerTeam old = teamsByPlayer.remove(player); if (old != null) old.players.remove(player); }

    public synchronized PlayerTeam m_83500_(String player) { return teamsByPlayer.get(player); }
}
