// Stand-in for Minecraft's Vindicator.
package net.minecraft.world.entity.monster;

public class Vindicator extends Monster {
    public Vindicator(Object type, Object level) {
    }
}
