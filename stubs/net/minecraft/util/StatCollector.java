// Stand-in for Minecraft's StatCollector (host stub in stubs/, not shipped with the mod).
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class StatCollector {
    private static final Map<String, String> entries = new HashMap<String, String>();

    private StatCollector() {
    }

    /** translateToLocal: the loaded entry, or the key itself when there is none. */
    public static String func_74838_a(String key) {
        String value = entries.get(key);
        return value == null ? key : value;
    }

    /** Loads assets/<domain>/lang/en_US.lang, as the game does for each resource domain. */
    public static void loadLanguage(String domain) throws IOException {
        InputStream stream = StatCollector.class.getResourceAsStream("/assets/" + domain + "/lang/en_US.lang");
        if (stream == null)
            return;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                int equals = line.indexOf('=');
                if (!line.startsWith("#") && equals > 0)
                    entries.put(line.substring(0, equals), line.substring(equals + 1));
            }
        }
    }
}
