// Stand-in for Brigadier (not on Maven Central): walks literal children by word; an argument child
// takes what its type reads (greedy: the rest of the line); runs the last node's command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.*;
import java.util.*;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.getChildren().put(node.getName(), node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandNode<S> node = root;
        Map<String, Object> args = new HashMap<>();
        for (String rest = input.strip(), used; !rest.isEmpty(); rest = rest.substring(used.length()).stripLeading()) {
            used = rest.split(" ", 2)[0];
            CommandNode<S> next = node.getChildren().get(used);
            if (!(next instanceof LiteralCommandNode)) {
                // Only the first argument child is tried, unlike Brigadier, which parses with each
                // argument child and keeps the best result.
                next = node.getChildren().values().stream().filter(c -> c instanceof ArgumentCommandNode).findFirst().orElse(null);
                if (next == null) throw new CommandSyntaxException("Unknown command: " + input);
                ArgumentCommandNode<S, ?> a = (ArgumentCommandNode<S, ?>) next;
                args.put(a.getName(), a.getType().parse(used = a.getType().take(rest)));
            }
            node = next;
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("Incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, input, args));
    }
}
