// Stand-in for Minecraft's Zombie.
package net.minecraft.world.entity.monster;

public class Zombie extends Monster {
    public Zombie(Object type, Object level) {
    }
}
