// Stand-in of the game's world-folder paths; f_78180_ is a file in it.
package net.minecraft.world.level.storage;

public record LevelResource(String path) {
    public static final LevelResource f_78180_ = new LevelResource("level.dat");
}
