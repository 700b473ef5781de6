// Stand-in for Minecraft's Level: names the overworld.
package net.minecraft.world.level;

public class Level {
    public static final String f_46428_ = "minecraft:overworld";
}
