// Stand-in for Minecraft's Endermite.
package net.minecraft.world.entity.monster;

public class Endermite extends Monster {
    public Endermite(Object type, Object level) {
    }
}
