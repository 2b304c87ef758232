/*
 * Drives the /country command and nation chat through the shared game. Commands are typed by the
 * local player, and server replies are read from the server player's received list. Founding goes
 * from CreateCountryScreen, with one flag widget per country, to CountryEmpiresScreen and ends
 * with a scoreboard team joined by the player. Teams made with team() stay on the shared
 * scoreboard, so each test removes the player from teams, drops the second player and closes
 * screens in finally.
 */
package net.dorterix.mods.warfront;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.Team;
import net.dorterix.mods.warfront.client.gui.CountryEmpiresScreen;
import net.dorterix.mods.warfront.client.gui.CreateCountryScreen;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Founding a country; nation chat. */
class CountryTest {
    @BeforeAll
    static void boot() throws Exception {
        Game.boot();
    }

    /**
     * Sends the line as the local player, so a leading "/" makes it a command and anything else
     * chat.
     */
    private static void say(String line) {
        Game.mc().f_91074_.m_108739_(line);
    }

    /**
     * Newest line sent to that player; it throws if the player has received nothing.
     */
    private static Component last(ServerPlayer p) {
        return p.received.get(p.received.size() - 1);
    }

    private static Scoreboard board() {
        return Game.server().m_129896_();
    }

    /**
     * Creates the team with the code and sets its display name and colour. It is never removed, so
     * a code used here counts as taken for later commands.
     */
    private static PlayerTeam team(String code, String display, ChatFormatting color) {
        PlayerTeam t = board().m_83492_(code);
        t.m_83353_(new TextComponent(display));
        t.m_83351_(color);
        return t;
    }

    /**
     * A second player in the server's player list, so broadcasts can be checked from someone
     * else's side.
     */
    private static ServerPlayer join() {
        ServerPlayer other = new ServerPlayer(Game.server(), Game.level(), "Other");
        Game.server().m_6846_().m_11262_(other);
        return other;
    }

    /** Clicks the open screen's widget showing this text at its centre; true if it took the click. */
    private static boolean click(String text) {
        // The first widget on the open screen whose text equals text. orElseThrow fails the test
        // if there is none.
        AbstractWidget w = Game.mc().f_91080_.f_169369_.stream().map(AbstractWidget.class::cast)
                .filter(x -> x.m_6035_().getString().equals(text)).findFirst().orElseThrow();
        // Clicks the widget's centre with button 0; inactive widgets report false.
        return w.m_6375_(w.f_93620_ + w.f_93618_ / 2.0, w.f_93621_ + w.f_93619_ / 2.0, 0);
    }

    @Test
    void aPlayerFoundsACountryThroughTheFlagScreens() {
        // Pakistan is taken first so its flag must be shown inactive.
        team("pk", "Pakistan", ChatFormatting.DARK_GREEN);
        ServerPlayer other = join();
        try {
            int shown = Game.mc().f_91065_.chat.size();
            say("/country create");
            // The server answers with a setScreen line that the client opens without adding a chat
            // line.
            assertTrue(last(Game.player()).getString().startsWith("setScreen;CreateCountryScreen;"));
            assertEquals(shown, Game.mc().f_91065_.chat.size());
            assertInstanceOf(CreateCountryScreen.class, Game.mc().f_91080_);
            List<AbstractWidget> flags = Game.mc().f_91080_.f_169369_.stream().map(AbstractWidget.class::cast).toList();
            // The screen shows 11 flags. A taken country is inactive and a free one such as
            // Austria is active.
            assertEquals(11, flags.size());
            List<String> off = flags.stream().filter(w -> !w.f_93623_).map(w -> w.m_6035_().getString()).toList();
            assertTrue(off.contains("Pakistan") && !off.contains("Austria"), off.toString());
            // Clicking the taken flag does nothing and the flag screen stays open.
            assertFalse(click("Pakistan"));
            assertInstanceOf(CreateCountryScreen.class, Game.mc().f_91080_);

            assertTrue(click("Austria"));
            assertInstanceOf(CountryEmpiresScreen.class, Game.mc().f_91080_);
            // Create is refused until an empire is picked, then founding closes the screen.
            assertFalse(click("Create"));
            assertTrue(click("Austrian Empire"));
            assertTrue(click("Create"));
            assertNull(Game.mc().f_91080_);

            // The founded team has code "at", the empire's name, dark red colour and name tags
            // hidden from other teams. The founder is put in it.
            PlayerTeam at = board().m_83489_("at");
            assertEquals("Austrian Empire", at.m_83364_().getString());
            assertEquals(ChatFormatting.DARK_RED, at.m_7414_());
            assertEquals(Team.Visibility.HIDE_FOR_OTHER_TEAMS, at.m_7470_());
            assertEquals(at, Game.player().m_5647_());
            // Both players get the same news line.
            for (ServerPlayer p : List.of(Game.player(), other))
                assertEquals("[NEWS] Austrian Empire has been created!", last(p).getString());
        } finally {
            board().removePlayerFromTeam("Player");
            Game.server().m_6846_().remove(other);
            Game.mc().m_91152_(null);
        }
    }

    @Test
    void incompleteOrTakenRequestsAreRefused() {
        // With no subcommand the server answers "Not enough arguments."
        say("/country");
        assertEquals("Game >> Not enough arguments.", last(Game.player()).getString());
        team("cu", "Cuba", ChatFormatting.BLUE);
        // Each request here is answered with exactly one line, "no". They cover a code already
        // taken (cu), missing code, name or colour, and an unknown colour.
        for (String cmd : List.of("/country actuallyCreate cu Free_Cuba blue", "/country actuallyCreate", "/country actuallyCreate ru",
                "/country actuallyCreate ru Russia", "/country actuallyCreate ru Russia pinkish")) {
            int before = Game.player().received.size();
            say(cmd);
            assertEquals(List.of("no"), Game.player().received.subList(before, Game.player().received.size()).stream().map(Component::getString).toList(), cmd);
        }
        // Cuba keeps its name and members, and no Russia team was made.
        assertEquals("Cuba", board().m_83489_("cu").m_83364_().getString());
        assertFalse(board().m_83489_("cu").m_6809_().contains("Player"));
        assertNull(board().m_83489_("ru"));
    }

    @Test
    void chatLinesCarryTheSpeakersNationInItsColour() {
        // The speaker joins a yellow Ukraine team; the listener is in a different team.
        board().m_6546_("Player", team("ua", "Ukraine", ChatFormatting.YELLOW));
        ServerPlayer other = join();
        try {
            board().m_6546_("Other", team("us", "United States of America", ChatFormatting.LIGHT_PURPLE));
            say("hello");
            // Every player gets "team name, speaker >> text", styled in the speaker's team colour
            // rather than the listener's.
            for (ServerPlayer p : List.of(Game.player(), other)) {
                MutableComponent line = (MutableComponent) last(p);
                assertEquals("Ukraine Player >> hello", line.getString());
                assertEquals(List.of(ChatFormatting.YELLOW), line.getStyle());
            }
            // The local client's chat shows the same line.
            assertEquals("Ukraine Player >> hello", Game.mc().f_91065_.chat.get(Game.mc().f_91065_.chat.size() - 1).getString());

            // Without a team the line is just "speaker >> text", with no colour.
            board().removePlayerFromTeam("Player");
            say("hi");
            MutableComponent line = (MutableComponent) last(other);
            assertEquals("Player >> hi", line.getString());
            assertEquals(List.of(), line.getStyle());
        } finally {
            board().removePlayerFromTeam("Player");
            Game.server().m_6846_().remove(other);
        }
    }
}
