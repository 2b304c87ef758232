// Stand-in for Brigadier (not on Maven Central): a node of the command tree; as is, the root.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import java.util.*;

public class CommandNode<S> {
    private final String name;
    private final Command<S> command;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

    public CommandNode(String name, Command<S> command) { this.name = name; this.command = command; }

    public String getName() { return name; }
    public Command<S> getCommand() { return command; }
    public Map<String, CommandNode<S>> getChildren() { return children; }
}
