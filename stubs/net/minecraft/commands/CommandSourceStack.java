// Stand-in for Minecraft's CommandSourceStack: who runs a command, at which permission level, and where its messages go.
package net.minecraft.commands;

import java.util.function.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public record CommandSourceStack(Consumer<Component> output, int permissionLevel, MinecraftServer server) {
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /**
     * Ignores broadcastToAdmins, unlike Minecraft.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
        output.accept(message.get());
    }

    public void m_81352_(Component message) {
        output.accept(message);
    }

    public MinecraftServer m_81377_() {
        return server;
    }
}
