// Stand-in for Minecraft's Slime: a mob with a size.
package net.minecraft.world.entity.monster;

public class Slime extends Monster {
    public int size;

    public Slime(Object type, Object level) {
    }

    /**
     * Ignores resetHealth, unlike Minecraft.
     */
    public void m_7839_(int size, boolean resetHealth) {
        this.size = size;
    }
}
