// Stand-in for Minecraft's Vex.
package net.minecraft.world.entity.monster;

public class Vex extends Monster {
    public Vex(Object type, Object level) {
    }
}
