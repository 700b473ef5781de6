// Stand-in for Minecraft's server: its commands, one flat overworld, and ticks posted on the Forge bus.
package net.minecraft.server;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.common.Mod;

public class MinecraftServer {
    private final Commands commands = new Commands();
    private final ServerLevel overworld = new ServerLevel();

    public Commands m_129892_() {
        return commands;
    }

    public ServerLevel m_129880_(String dimension) {
        return Level.f_46428_.equals(dimension) ? overworld : null;
    }

    /**
     * Both phases post back to back here, with no world update between them.
     */
    public void tick() {
        for (TickEvent.Phase phase : TickEvent.Phase.values()) {
            Mod.EventBusSubscriber.Bus.FORGE.post(new TickEvent.ServerTickEvent(phase, this));
        }
    }
}
