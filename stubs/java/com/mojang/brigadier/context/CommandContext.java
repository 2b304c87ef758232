// Stand-in for Brigadier (not on Maven Central).
package com.mojang.brigadier.context;

import java.util.Map;

/**
 * Unlike Brigadier, this stub has no getArgument.
 */
public class CommandContext<S> {
    private final S source;
    private final String input;
    private final Map<String, Object> args;

    public CommandContext(S source, String input, Map<String, Object> args) { this.source = source; this.input = input; this.args = args; }

    public S getSource() { return source; }
    public String getInput() { return input; }
}
