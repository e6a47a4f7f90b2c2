// Stand-in of the game server: a world folder and its loaded levels.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;

public record MinecraftServer(Path worldFolder, List<ServerLevel> levels) {
    public Path m_129843_(LevelResource resource) { return worldFolder.resolve(resource.path()); }

    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return levels.stream().filter(level -> level.m_46472_().equals(key)).findFirst().orElse(null);
    }
}
