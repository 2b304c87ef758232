// Stand-in for Brigadier (not on Maven Central): word and string take one word.
package com.mojang.brigadier.arguments;

public class StringArgumentType implements ArgumentType<String> {
    private final boolean greedy;

    private StringArgumentType(boolean greedy) { this.greedy = greedy; }

    public static StringArgumentType word() { return new StringArgumentType(false); }
    public static StringArgumentType string() { return new StringArgumentType(false); }
    public static StringArgumentType greedyString() { return new StringArgumentType(true); }

    public String take(String rest) { return greedy ? rest : ArgumentType.super.take(rest); }
    public String parse(String text) { return text; }
}
