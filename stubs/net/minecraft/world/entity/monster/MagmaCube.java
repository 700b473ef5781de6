// Stand-in for Minecraft's MagmaCube.
package net.minecraft.world.entity.monster;

public class MagmaCube extends Slime {
    public MagmaCube(Object type, Object level) {
        super(type, level);
    }
}
