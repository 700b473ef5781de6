// Stand-in for Minecraft's Zoglin.
package net.minecraft.world.entity.monster;

public class Zoglin extends Monster {
    public Zoglin(Object type, Object level) {
    }
}
