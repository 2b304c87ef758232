// Stand-in for Brigadier (not on Maven Central).
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;

public class LiteralCommandNode<S> extends CommandNode<S> {
    public LiteralCommandNode(String name, Command<S> command) { super(name, command); }
}
