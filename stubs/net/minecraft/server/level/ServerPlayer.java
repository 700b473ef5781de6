// Stand-in for Minecraft's ServerPlayer: a named player who prints and keeps each message it receives.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Entity {
    private final String name;
    private final Level level;
    public final List<String> messages = new ArrayList<>();

    public ServerPlayer(String name, Level level, double x, double y, double z) {
        this.name = name;
        this.level = level;
        m_6027_(x, y, z);
    }

    public Level m_9236_() {
        return level;
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    /**
     * Stores plain text here; Minecraft sends it to the player's client instead.
     */
    public void m_213846_(Component message) {
        messages.add(message.getString());
        System.out.println("[to " + name + "] " + message.getString());
    }
}
