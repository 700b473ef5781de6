// Stand-in for Minecraft's EntityArgument: a player's name, found among the players online.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument m_91466_() {
        return new EntityArgument();
    }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String playerName = context.getArgument(name, String.class);
        // Searches only overworld players by exact name; Minecraft also resolves selectors such as
        // @p.
        return context.getSource().m_81377_().m_129880_(Level.f_46428_).m_6907_().stream()
            .filter(player -> player.m_7755_().getString().equals(playerName)).findFirst()
            .orElseThrow(() -> new CommandSyntaxException("No player was found: " + playerName));
    }

    @Override
    public String parse(String word) {
        return word;
    }
}
