// Stand-in for Minecraft's Ghast.
package net.minecraft.world.entity.monster;

public class Ghast extends Monster {
    public Ghast(Object type, Object level) {
    }
}
