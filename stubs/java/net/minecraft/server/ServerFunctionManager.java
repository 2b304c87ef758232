// Stand-in for Minecraft 1.18.2 (host): functions read from data/<ns>/functions/<path>.mcfunction
// and run line by line; blank lines and # comments are skipped. Each run is recorded.
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandFunction;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;

public class ServerFunctionManager {
    private final MinecraftServer server;
    public final List<ResourceLocation> executed = new CopyOnWriteArrayList<>();

    public ServerFunctionManager(MinecraftServer server) { this.server = server; }

    public Optional<CommandFunction> m_136118_(ResourceLocation id) {
        // Minecraft keeps functions loaded from data-pack reload; this stub reads the file again
        // on every lookup.
        try (InputStream in = getClass().getResourceAsStream("/data/" + id.m_135827_() + "/functions/" + id.m_135815_() + ".mcfunction")) {
            if (in == null) return Optional.empty();
            List<String> lines = new String(in.readAllBytes(), StandardCharsets.UTF_8).lines().map(String::trim)
                    .filter(l -> !l.isEmpty() && !l.startsWith("#")).toList();
            return Optional.of(new CommandFunction(id, lines));
        } catch (IOException e) {
            return Optional.empty();
        }
    }

    /** Runs each command; returns how many ran without error. */
    public int m_136112_(CommandFunction function, CommandSourceStack source) {
        executed.add(function.m_77981_());
        int ok = 0;
        for (String command : function.commands()) {
            try {
                server.m_129892_().m_82094_().execute(command, source);
                ok++;
            } catch (CommandSyntaxException e) {
                System.err.println("Function " + function.m_77981_() + ": " + e.getMessage());
            }
        }
        return ok;
    }
}
