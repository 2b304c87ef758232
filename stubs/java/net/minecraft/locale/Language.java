// Stand-in for Minecraft 1.18.2 (host): English display names read from every
// assets/<namespace>/lang/en_us.json on the classpath; a missing key stands for itself.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> names = new HashMap<>();

    private Language() {
        // Only these two namespaces are read, whereas the game loads the language files of every
        // loaded namespace.
        for (String ns : new String[]{"minecraft", "wf"}) {
            URL url = Language.class.getResource("/assets/" + ns + "/lang/en_us.json");
            if (url == null) continue;
            try (InputStreamReader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                names.putAll(new Gson().<Map<String, String>>fromJson(r, new TypeToken<Map<String, String>>() {}.getType()));
            } catch (Exception e) {
                throw new IllegalStateException("Bad language file " + url, e);
            }
        }
    }

    public static Language m_128107_() { return INSTANCE; }

    public String m_6834_(String key) { return names.getOrDefault(key, key); }
}
