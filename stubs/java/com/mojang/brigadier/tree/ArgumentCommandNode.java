// Stand-in for Brigadier (not on Maven Central).
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
    private final ArgumentType<T> type;

    public ArgumentCommandNode(String name, Command<S> command, ArgumentType<T> type) { super(name, command); this.type = type; }

    public ArgumentType<T> getType() { return type; }
}
