// Stand-in for Minecraft's Illusioner.
package net.minecraft.world.entity.monster;

public class Illusioner extends Monster {
    public Illusioner(Object type, Object level) {
    }
}
