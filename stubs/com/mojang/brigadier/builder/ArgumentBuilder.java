// Stand-in for Brigadier's ArgumentBuilder: a command tree node and its fluent builder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import java.util.*;

/**
 * This class is the tree node itself, unlike Brigadier, where build() makes a separate
 * CommandNode.
 */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final String name;
    public final ArgumentType<?> type; // null for literals
    public final Map<String, ArgumentBuilder<S, ?>> children = new LinkedHashMap<>();
    public Command<S> command;
    public SuggestionProvider<S> suggestions;

    ArgumentBuilder(String name, ArgumentType<?> type) { this.name = name; this.type = type; }

    @SuppressWarnings("unchecked")
    public T then(ArgumentBuilder<S, ?> argument) {
        ArgumentBuilder<S, ?> old = children.putIfAbsent(argument.name, argument);
        if (old != null && old != argument) { // same name: merge
            argument.children.values().forEach(old::then);
            if (argument.command != null) old.command = argument.command;
        }
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T executes(Command<S> command) { this.command = command; return (T) this; }
}
