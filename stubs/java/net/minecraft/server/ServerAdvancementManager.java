// Stand-in for Minecraft 1.18.2 (host): advancements read from data/<ns>/advancements/<path>.json.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> loaded = new HashMap<>();

    /** The advancement, or null when there is no such file. */
    public synchronized Advancement m_136041_(ResourceLocation id) {
        // Unlike Minecraft, which loads every advancement at data-pack reload, this stub reads the
        // file when first requested and keeps only criteria names.
        return loaded.computeIfAbsent(id, key -> {
            InputStream in = getClass().getResourceAsStream("/data/" + key.m_135827_() + "/advancements/" + key.m_135815_() + ".json");
            if (in == null) return null;
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
                return new Advancement(key, json.getAsJsonObject("criteria").keySet());
            } catch (Exception e) {
                throw new IllegalStateException("Bad advancement " + key, e);
            }
        });
    }
}
