// Stand-in for Minecraft's Giant.
package net.minecraft.world.entity.monster;

public class Giant extends Monster {
    public Giant(Object type, Object level) {
    }
}
