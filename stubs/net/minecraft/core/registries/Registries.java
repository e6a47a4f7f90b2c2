// Stand-in of the game's registry keys.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class Registries {
    /**
     * Null parent registry here; the game's dimension key names its root registry.
     */
    public static final ResourceKey<Level> f_256858_ = new ResourceKey<>(null, ResourceLocation.parse("dimension"));
}
