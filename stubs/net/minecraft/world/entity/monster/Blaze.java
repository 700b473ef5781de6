// Stand-in for Minecraft's Blaze.
package net.minecraft.world.entity.monster;

public class Blaze extends Monster {
    public Blaze(Object type, Object level) {
    }
}
