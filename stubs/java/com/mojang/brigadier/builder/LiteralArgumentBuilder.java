// Stand-in for Brigadier (not on Maven Central).
package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.LiteralCommandNode;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String name;

    private LiteralArgumentBuilder(String name) { this.name = name; }

    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }

    public LiteralCommandNode<S> build() { return withChildren(new LiteralCommandNode<>(name, command)); }
}
