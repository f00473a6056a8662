// Stand-in for Brigadier's LiteralArgumentBuilder: its own node of the command tree, which also
// stands for a greedy string argument.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class LiteralArgumentBuilder<S> {
    private final String name;
    private final boolean greedy;
    private final List<LiteralArgumentBuilder<S>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;

    /**
     * Brigadier builds argument nodes with RequiredArgumentBuilder; here the greedy flag makes
     * this class one.
     */
    public LiteralArgumentBuilder(String name, boolean greedy) {
        this.name = name;
        this.greedy = greedy;
    }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) { children.add(child); return this; }

    public LiteralArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }

    public LiteralArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }

    public Integer run(String input, CommandContext<S> context) {
        if (!requirement.test(context.getSource())) {
            return null;
        }
        if (greedy) {
            context.arguments.put(name, input);
        }
        if (greedy || input.equals(name)) {
            return command == null ? null : command.run(context);
        }
        if (!input.startsWith(name + " ")) {
            return null;
        }
        Integer result = null;
        for (int i = 0; i < children.size() && result == null; i++) {
            result = children.get(i).run(input.substring(name.length() + 1), context);
        }
        return result;
    }
}
