// Stand-in for Forge's Configuration (host stub in stubs/, not shipped with the mod).
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/** A plain text file of "category.name=value" lines, each after a "# comment" line. */
public class Configuration {
    private final File file;
    private final Map<String, String> values = new LinkedHashMap<String, String>();
    private final Map<String, String> comments = new LinkedHashMap<String, String>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        try {
            if (file.exists()) {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    int equals = line.indexOf('=');
                    if (!line.startsWith("#") && equals > 0)
                        values.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot read " + file, e);
        }
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        String key = category + "." + name;
        comments.put(key, comment);
        if (!values.containsKey(key)) {
            values.put(key, String.valueOf(defaultValue));
            changed = true;
        }
        // Stored text that is not a boolean reads as false here, while Forge's Configuration
        // returns the default.
        return Boolean.parseBoolean(values.get(key));
    }

    public boolean hasChanged() {
        return changed;
    }

    /**
     * Writes flat "category.name=value" lines, unlike Forge, which nests entries in braced
     * category blocks.
     */
    public void save() {
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                if (comments.containsKey(entry.getKey()))
                    out.println("# " + comments.get(entry.getKey()));
                out.println(entry.getKey() + "=" + entry.getValue());
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot write " + file, e);
        }
        changed = false;
    }
}
