// Stand-in for Minecraft's Pillager.
package net.minecraft.world.entity.monster;

public class Pillager extends Monster {
    public Pillager(Object type, Object level) {
    }
}
