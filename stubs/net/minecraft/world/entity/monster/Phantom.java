// Stand-in for Minecraft's Phantom.
package net.minecraft.world.entity.monster;

public class Phantom extends Monster {
    public Phantom(Object type, Object level) {
    }
}
