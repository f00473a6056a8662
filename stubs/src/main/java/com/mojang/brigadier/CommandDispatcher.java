// Stand-in for Brigadier's CommandDispatcher: tries each registered root in turn.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> root) { roots.add(root); }

    /**
     * This returns null when no root accepts the input, where Brigadier throws
     * CommandSyntaxException.
     */
    public Integer execute(String input, S source) {
        Integer result = null;
        for (int i = 0; i < roots.size() && result == null; i++) {
            result = roots.get(i).run(input, new CommandContext<>(source));
        }
        return result;
    }
}
