/*
 * Stores every player's homes as one pretty-printed JSON file named homes.json, placed in the
 * parent of the path the server returns for LevelResource.f_78180_. Each public method loads the
 * whole file from disk, and the methods that change it write the whole structure back, so nothing
 * is cached and every change is a full read, modify and write. A missing or empty file means no
 * homes. Load and save errors are logged rather than thrown, so callers carry on with empty data
 * or with a change that was not saved.
 */
package obrivia.simplehomes.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import obrivia.simplehomes.main;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

public class HomesManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Gson maps the public fields to JSON keys by name, so renaming a field changes the file
     * format and leaves that value unread in existing files.
     */
    public static class HomeData {
        public double x;
        public double y;
        public double z;
        public String dimension;
        // Construtor vazio necessário para o Gson
        public HomeData() {}
        public HomeData(double x, double y, double z, String dimension) {
            this.x = x; this.y = y; this.z = z; this.dimension = dimension;
        }
    }

    /**
     * Matches the top-level JSON object: the outer map key is the player's UUID string and the
     * inner key is the home name.
     */
    private static class HomesFileData {
        // UUID do Player -> nome = Dados da casa
        public Map<String, Map<String, HomeData>> homes = new HashMap<>();
    }

    private static Path getHomesFile(MinecraftServer server) {
        Path worldFolder = server.m_129843_(LevelResource.f_78180_).getParent(); // Obtém a pasta do mundo principal
        return worldFolder.resolve("homes.json");
    }

    private static HomesFileData loadHomesFile(Path file) {
        // A world with no homes file yet simply has no homes; the file is first created by a save.
        if (!Files.exists(file)) return new HomesFileData();
        try {
            String json = Files.readString(file);
            HomesFileData data = GSON.fromJson(json, HomesFileData.class);
            // Gson returns null for an empty file, so an empty structure is used instead.
            return data != null ? data : new HomesFileData();
        } catch (IOException | JsonParseException e) {
            main.LOGGER.error("Error loading homes.json", e);
            return new HomesFileData();
        }
    }

    private static void saveHomesFile(Path file, HomesFileData data) {
        try {
            Path parent = file.getParent();
            if (parent != null && !Files.exists(parent)) {
                Files.createDirectories(parent);
            }
            String json = GSON.toJson(data);
            Files.writeString(file, json);
        } catch (IOException e) {
            main.LOGGER.error("Error saving homes.json", e);
        }
    }

    public static Map<String, HomeData> getPlayerHomes(MinecraftServer server, UUID uuid) {
        Path file = getHomesFile(server);
        HomesFileData data = loadHomesFile(file);
        // A player with no entry gets a new map that is never stored; changing the returned map
        // has no effect on the file.
        return data.homes.getOrDefault(uuid.toString(), new HashMap<>());
    }

    public static void setPlayerHome(MinecraftServer server, UUID uuid, String homeName, HomeData home) {
        Path file = getHomesFile(server);
        HomesFileData data = loadHomesFile(file);
        // computeIfAbsent creates the player's map on their first home, and put replaces any home
        // that already has the same name.
        data.homes.computeIfAbsent(uuid.toString(), k -> new HashMap<>()).put(homeName, home);
        saveHomesFile(file, data);
    }

    public static boolean removePlayerHome(MinecraftServer server, UUID uuid, String homeName) {
        Path file = getHomesFile(server);
        HomesFileData data = loadHomesFile(file);
        Map<String, HomeData> playerHomes = data.homes.get(uuid.toString());
        if (playerHomes != null && playerHomes.containsKey(homeName)) {
            playerHomes.remove(homeName);
            // When a player's last home is removed, their UUID entry is dropped too, so the file
            // does not keep empty maps.
            if (playerHomes.isEmpty()) data.homes.remove(uuid.toString());
            saveHomesFile(file, data);
            return true;
        }
        return false;
    }

    public static HomeData getHome(MinecraftServer server, UUID uuid, String homeName) {
        Path file = getHomesFile(server);
        HomesFileData data = loadHomesFile(file);
        Map<String, HomeData> playerHomes = data.homes.get(uuid.toString());
        return playerHomes != null ? playerHomes.get(homeName) : null;
    }
}
