// Stand-in for Minecraft's Monster: the base of the mobs an invasion brings.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;

public class Monster extends Entity {
}
