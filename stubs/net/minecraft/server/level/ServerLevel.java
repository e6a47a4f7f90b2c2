// Stand-in of the game's server-side level.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public record ServerLevel(ResourceKey<Level> dimension) {
    public ResourceKey<Level> m_46472_() { return dimension; }
}
