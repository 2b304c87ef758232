// Stand-in for Brigadier (not on Maven Central).
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    default String take(String rest) { return rest.split(" ", 2)[0]; } // the text used: one word

    T parse(String text);
}
