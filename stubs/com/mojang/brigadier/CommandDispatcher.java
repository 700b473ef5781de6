// Stand-in for brigadier's CommandDispatcher: keeps the registered roots and walks them word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = null;
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S, ?> parent = node;
            for (ArgumentBuilder<S, ?> child : parent == null ? roots : parent.children) {
                // A child whose argument type rejects the word throws at once here; brigadier
                // would first try the remaining children.
                if (child.requirement.test(source) && child.parse(word, arguments)) {
                    node = child;
                    break;
                }
            }
            if (node == parent) {
                throw new CommandSyntaxException((parent == null ? "Unknown command: " : "Incorrect argument: ") + word);
            }
        }
        if (node.command == null) {
            throw new CommandSyntaxException("Incomplete command: " + input);
        }
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
