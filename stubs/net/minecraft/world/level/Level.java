// Stand-in of the game's level, the type of dimension keys.
package net.minecraft.world.level;

public class Level {}
