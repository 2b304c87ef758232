// Stand-in for the game's launcher (host), and the example: loads the mod as the game does, starts
// the integrated server with one local player (--server: a dedicated server), opens the title
// screen and prints its widgets, then reads lines: "/..." runs a command as the player, "click N"
// clicks widget N of the open screen, "tick N" lets N game ticks pass, anything else is chat.
// What the player receives and each new screen are printed. The game ticks 20 times a second.
package stubs.host;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;

public class Launcher {
    public static void main(String[] args) throws Exception {
        boolean dedicated = args.length > 0 && args[0].equals("--server");
        if (dedicated) {
            Host.boot(Dist.DEDICATED_SERVER);
            System.out.println("Dedicated server started.");
            System.exit(0);
        }
        Services.start();
        Host.boot(Dist.CLIENT);
        Host.player.received.clear();
        Host.openTitleScreen();
        Screen[] shown = {null};
        int[] seen = {0};
        Thread ticker = new Thread(() -> {
            while (Host.minecraft.isRunning()) {
                synchronized (Host.class) {
                    Host.tick();
                    report(shown, seen);
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "game");
        ticker.setDaemon(true);
        ticker.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while (Host.minecraft.isRunning() && (line = in.readLine()) != null) {
            line = line.trim();
            synchronized (Host.class) {
                if (line.startsWith("click ")) {
                    click(Integer.parseInt(line.substring(6).trim()));
                    shown[0] = null;
                }
                else if (line.startsWith("tick ")) for (int i = Integer.parseInt(line.substring(5).trim()); i > 0; i--) Host.tick();
                else if (!line.isEmpty()) Host.minecraft.f_91074_.m_108739_(line);
                report(shown, seen);
            }
        }
        System.out.println("Stopped.");
        System.exit(0);
    }

    private static void click(int n) {
        Screen screen = Host.minecraft.f_91080_;
        if (screen == null || n < 0 || n >= screen.f_169369_.size()) {
            System.out.println("No widget " + n);
            return;
        }
        Widget w = screen.f_169369_.get(n);
        if (!(w instanceof AbstractWidget aw) || !aw.m_6375_(aw.f_93620_ + aw.f_93618_ / 2.0, aw.f_93621_ + aw.f_93619_ / 2.0, 0))
            System.out.println("Widget " + n + " does not take the click.");
    }

    private static synchronized void report(Screen[] shown, int[] seen) {
        var chat = Host.player.received;
        while (seen[0] < chat.size()) System.out.println("[received] " + chat.get(seen[0]++).getString());
        Screen screen = Host.minecraft.f_91080_;
        if (screen != shown[0]) {
            shown[0] = screen;
            printScreen(screen);
        }
    }

    public static void printScreen(Screen screen) {
        if (screen == null) {
            System.out.println("== no screen open ==");
            return;
        }
        System.out.println("== " + screen.getClass().getName() + " ==");
        int i = 0;
        for (Widget w : screen.f_169369_) {
            if (w instanceof AbstractWidget aw) {
                Component msg = aw.m_6035_();
                System.out.println("  [" + i + "] " + w.getClass().getSimpleName() + " \"" + (msg == null ? "" : msg.getString()) + "\"" + (aw.f_93623_ ? "" : " (inactive)"));
            }
            i++;
        }
    }
}
