/*
 * Drives the mod's title screen in a game booted once. Each test opens it with
 * Host.openTitleScreen, finds widgets by their text or texture path and clicks their centres. It
 * then checks the widget list in f_91080_, the links Util recorded, the threads and the Cloud
 * fields, and uses waitFor for work that finishes later. Cloud fields, Services.status and the
 * wf.skin.url and wf.cloud.url properties are shared between tests, so a test that changes them
 * restores them in a finally block.
 */
package net.dorterix.mods.warfront;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.OptionsScreen;
import net.minecraft.client.gui.screens.WinScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.dorterix.mods.warfront.client.gui.TitleScreen;
import net.dorterix.mods.warfront.client.gui.widgets.ButtonImage;
import net.dorterix.mods.warfront.client.gui.widgets.ButtonPlainText;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.host.Host;
import stubs.host.Services;

/** Cloud status, title screen, changelog. */
class TitleScreenTest {
    @BeforeAll
    static void boot() throws Exception {
        Game.boot();
    }

    @AfterEach
    void close() {
        Game.mc().m_91152_(null);
    }

    /**
     * The list is read afresh on each call, so the helpers see the widgets as the last click,
     * rebuild or poll left them; a null f_91080_ throws NullPointerException here.
     */
    private static List<AbstractWidget> widgets() {
        return Game.mc().f_91080_.f_169369_.stream().map(AbstractWidget.class::cast).toList();
    }

    private static List<String> texts() {
        return widgets().stream().map(w -> w.m_6035_().getString()).toList();
    }

    /** The widget showing this text, or the image button whose texture file name starts so. */
    private static AbstractWidget find(String s) {
        // The first match wins, and null means no match, which the assertNull checks rely on. The
        // leading slashes make the key start a path segment: a texture a/cog.png becomes
        // /a/cog.png, which contains /cog.png, while dynamic/profile matches any path holding
        // those two segments.
        return widgets().stream().filter(w -> w.m_6035_().getString().equals(s)
                || w instanceof ButtonImage b && ("/" + b.getResourceLocation().m_135815_()).contains("/" + s)).findFirst().orElse(null);
    }

    private static void click(AbstractWidget w) {
        // Presses button 0 at the widget's centre and fails, with the widget's text as the
        // message, when m_6375_ returns false; a null widget from a failed find throws
        // NullPointerException.
        assertTrue(w.m_6375_(w.f_93620_ + w.f_93618_ / 2.0, w.f_93621_ + w.f_93619_ / 2.0, 0), w.m_6035_().getString());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms and fails with "timed out" after 12 seconds; a condition that is
        // already true returns at once.
        long end = System.currentTimeMillis() + 12000;
        while (!done.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            Thread.sleep(20);
        }
    }

    private static int closedPort() throws Exception {
        // Port 0 lets the system pick a free port, and the socket is closed on return, so a
        // connection to that port is expected to fail.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    @Test
    void titleScreenButtonsOpenScreensLinksPopupAndSkin() throws Exception {
        Minecraft mc = Game.mc();
        Object[][] opens = {{"SINGLEPLAYER", SelectWorldScreen.class}, {"MULTIPLAYER", JoinMultiplayerScreen.class},
                {"cog.png", OptionsScreen.class}, {TitleScreen.COPYRIGHT_TEXT.getString(), WinScreen.class}};
        for (Object[] o : opens) {
            Host.openTitleScreen();
            assertInstanceOf(TitleScreen.class, mc.f_91080_);
            click(find((String) o[0]));
            assertInstanceOf((Class<?>) o[1], mc.f_91080_);
        }
        Host.openTitleScreen();
        click(find("QUIT"));
        assertFalse(mc.isRunning());
        // QUIT leaves isRunning false, so the private running field is set back by reflection to
        // keep the game running for the later checks and tests.
        var running = Minecraft.class.getDeclaredField("running");
        running.setAccessible(true);
        running.set(mc, true);

        List<String> opened = Util.m_137581_().opened;
        int n = opened.size();
        click(find("discord.png"));
        click(find("youtube.png"));
        assertEquals(List.of("https://invite.example/community", "https://video.example/channel/community"), opened.subList(n, opened.size()));
        // The "Coming soon!" popup clears the f_93623_ flag of the buttons behind it; DISMISS
        // removes the popup together with its popup_info and black.png images.
        click(find("www.png"));
        assertNotNull(find("Coming soon!"));
        assertFalse(find("cog.png").f_93623_ || find("QUIT").f_93623_);
        click(find("DISMISS"));
        assertNull(find("Coming soon!"));
        assertNull(find("popup_info"));
        assertNull(find("black.png"));
        assertTrue(find("cog.png").f_93623_ && find("QUIT").f_93623_);

        ButtonImage play = (ButtonImage) find("buttons.png");
        // Threads that are new and non-daemon right after the press are the ones it started. The
        // play texture then stays at row 58 for at least 400 ms and is back at 0 no sooner than
        // 500 ms after the press.
        Set<Thread> threads = Thread.getAllStackTraces().keySet();
        long pressed = System.nanoTime();
        click(play);
        List<Thread> started = Thread.getAllStackTraces().keySet().stream().filter(t -> !threads.contains(t) && !t.isDaemon()).toList();
        assertEquals(58, play.yTexStart);
        Thread.sleep(400);
        assertEquals(58, play.yTexStart);
        waitFor(() -> play.yTexStart == 0);
        assertTrue(System.nanoTime() - pressed >= 500_000_000L);
        assertFalse(started.isEmpty());
        waitFor(() -> started.stream().noneMatch(Thread::isAlive)); // the press's scheduler thread ends

        ButtonImage profile = (ButtonImage) find("dynamic/profile");
        assertNotNull(mc.m_91097_().m_118506_(profile.getResourceLocation()));
        assertNull(find("Loading skin error"));
        String skin = System.getProperty("wf.skin.url");
        // Skin requests go to a closed port, so the screen shows exactly one "Loading skin error"
        // popup and no profile button, and a rebuild must not add a second popup.
        System.setProperty("wf.skin.url", "http://127.0.0.1:" + closedPort() + "/");
        try {
            Host.openTitleScreen();
            assertEquals(1, texts().stream().filter("Loading skin error"::equals).count());
            ((TitleScreen) Game.mc().f_91080_).rebuildWidgets(); // rebuilt, as the status poll does
        } finally {
            System.setProperty("wf.skin.url", skin);
        }
        assertEquals(1, texts().stream().filter("Loading skin error"::equals).count());
        assertNull(find("dynamic/profile"));
        click(find("DISMISS"));
        assertNull(find("Loading skin error"));
        assertNull(find("popup_error"));
    }

    @Test
    void changelogListsVersionsShowsTheirLinesAndCloses() {
        Host.openTitleScreen();
        ButtonPlainText single = (ButtonPlainText) find("SINGLEPLAYER");
        float alpha = single.getAlpha();
        click(find("CHANGELOG"));
        assertEquals(WarfrontMod.changelog.size(), widgets().stream().filter(w -> w instanceof ButtonImage b
                && b.getResourceLocation().m_135815_().contains("changelog_btn")).count());
        assertTrue(texts().containsAll(WarfrontMod.changelog.keySet()));
        assertFalse(single.f_93623_);
        AbstractWidget label = find("1.0.0 (BETA)");
        // A version's button sits 5 above its label: a label at y 100 has its button at y 95.
        click(widgets().stream().filter(w -> w instanceof ButtonImage b && b.getResourceLocation().m_135815_().contains("changelog_btn")
                && w.f_93621_ == label.f_93621_ - 5).findFirst().orElseThrow());
        List<String> texts = texts();
        int at = texts.indexOf("1.0.0 (BETA)");
        // The opened version's lines follow its title to the end of the widget list; the empty
        // string is a blank line.
        assertEquals(List.of("Version 1.0.0 BETA is the first version of Warfront!", "", "Nothing much to say, just expect a lot of bugs."),
                texts.subList(at + 1, texts.size()));
        assertNull(find("changelog_btn"));
        assertNull(find("1.2.0 (BETA)"));
        // x closes the changelog and its images, and the buttons behind get their flag and alpha
        // back, so the alpha kept above must be unchanged.
        click(find("x"));
        assertNull(find("popup_info"));
        assertNull(find("black.png"));
        assertNull(find("Changelog"));
        assertNull(find("1.0.0 (BETA)"));
        assertTrue(single.f_93623_ && find("cog.png").f_93623_);
        assertEquals(alpha, single.getAlpha());
    }

    @Test
    void cloudPollFollowsTheStatusFile() throws Exception {
        String ok = Services.status;
        String uuid = Game.mc().m_91094_().m_92545_();
        // Inserts dashes after characters 8, 12, 16 and 20, so 0123456789abcdef0123456789abcdef
        // becomes 01234567-89ab-cdef-0123-456789abcdef, the form written into the ban list below;
        // a value that doesn't match stays as it is.
        String dashed = uuid.replaceFirst("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})", "$1-$2-$3-$4-$5");
        try {
            Host.openTitleScreen();
            waitFor(() -> Cloud.serverOnline);
            waitFor(() -> texts().contains("Status: Online") && texts().contains("Players online: 1"));

            // A status naming a closed port and version 9.9.9 makes the mod out of date and the
            // server offline; the play button's flag turns false and its texture row becomes 116.
            Services.status = "ip=127.0.0.1:" + closedPort() + ";version=9.9.9;bans=;";
            waitFor(() -> "9.9.9".equals(Cloud.version));
            assertFalse(Cloud.isUpToDate || Cloud.serverOnline);
            assertTrue(texts().contains("Status: Offline"));
            assertTrue(texts().contains("the current version is 9.9.9"));
            ButtonImage play = (ButtonImage) find("buttons.png");
            assertFalse(play.f_93623_);
            assertEquals(116, play.yTexStart);
            Host.openTitleScreen();
            assertNull(find("New version!"));
            assertFalse(find("buttons.png").f_93623_);

            // A ban entry is the dashed id, a colon and the reason. It shows the reason and sets
            // the play texture row to 145, and a new reason replaces the text on a later poll.
            Services.status = ok.replace("bans=", "bans=" + dashed + ":Cheating");
            waitFor(() -> texts().contains("Reason: Cheating"));
            assertTrue(Cloud.isBanned && Cloud.isUpToDate && Cloud.banReason.equals("Cheating"));
            assertTrue(texts().contains("You're banned!"));
            assertEquals(145, ((ButtonImage) find("buttons.png")).yTexStart);
            Services.status = ok.replace("bans=", "bans=" + dashed + ":Griefing");
            waitFor(() -> texts().contains("Reason: Griefing"));

            Game.mc().m_91152_(null);
            // With the cloud URL at a closed port, Utils.Data.get returns empty fields and no bans
            // instead of throwing.
            String url = System.getProperty("wf.cloud.url");
            System.setProperty("wf.cloud.url", "http://127.0.0.1:" + closedPort() + "/");
            Utils.Data data;
            try {
                data = Utils.Data.get();
            } finally {
                System.setProperty("wf.cloud.url", url);
            }
            assertEquals("", data.getIp() + data.getVersion());
            assertTrue(data.getBannedPlayers().isEmpty());

            Services.status = "Not found"; // no keys: read as no status, and the poll goes on
            waitFor(() -> "".equals(Cloud.version));
        } finally {
            // Restores the status and waits for the poll to see it, then resets the Cloud fields
            // changed above so that later tests start unbanned and up to date.
            Services.status = ok;
            waitFor(() -> Cloud.isUpToDate && !Cloud.isBanned && Cloud.serverOnline);
            Cloud.notifiedOfBan = Cloud.notifiedOfUpdate = false;
            Cloud.banReason = "None";
            Cloud.version = WarfrontMod.MOD_VERSION;
        }
    }
}
