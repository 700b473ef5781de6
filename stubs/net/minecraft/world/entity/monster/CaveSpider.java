// Stand-in for Minecraft's CaveSpider.
package net.minecraft.world.entity.monster;

public class CaveSpider extends Monster {
    public CaveSpider(Object type, Object level) {
    }
}
