/*
 * Holds the non-operator home limit in a static field, which load fills from a pretty-printed JSON
 * file. Each call replaces the value, so the last file loaded wins.
 */
package obrivia.simplehomes.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import obrivia.simplehomes.main;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    // Homes a player who is not an operator may keep.
    public static int MAX_HOMES = 3;

    /**
     * This is the file's JSON shape. A key missing from the file keeps the field initializer, so
     * "{}" still yields 3.
     */
    private static class ConfigData {
        public int maxHomes = 3;
    }

    // A missing file is written with the default, for the admin to find.
    public static void load(Path file) {
        try {
            if (!Files.exists(file)) {
                Files.createDirectories(file.getParent());
                Files.writeString(file, GSON.toJson(new ConfigData()));
            }
            MAX_HOMES = GSON.fromJson(Files.readString(file), ConfigData.class).maxHomes;
        } catch (IOException e) {
            // On a read or write error, MAX_HOMES keeps its prior value, which is 3 on the first
            // load.
            main.LOGGER.error("Error loading " + file, e);
        }
    }
}
