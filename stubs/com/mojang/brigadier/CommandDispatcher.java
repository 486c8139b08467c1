// Stand-in for Brigadier's CommandDispatcher: registers command trees, runs and tab-completes input.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.*;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    /**
     * Splits on single spaces and walks the tree, unlike Brigadier, which parses with a
     * StringReader and follows redirects.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new HashMap<>();
        ArgumentBuilder<S, ?> node = walk(input.split(" ", -1), args);
        if (node == null) throw new CommandSyntaxException("Unknown command: " + input);
        if (node.command == null) throw new CommandSyntaxException("Incomplete command: " + input);
        return node.command.run(new CommandContext<>(source, args));
    }

    /**
     * Takes raw text and returns a plain list, unlike Brigadier, which takes ParseResults and
     * returns a CompletableFuture of Suggestions.
     */
    public List<String> getCompletionSuggestions(String input, S source) {
        int i = input.lastIndexOf(' ');
        String partial = input.substring(i + 1);
        Map<String, Object> args = new HashMap<>();
        ArgumentBuilder<S, ?> node = walk(i < 0 ? new String[0] : input.substring(0, i).split(" ", -1), args);
        List<String> out = new ArrayList<>();
        if (node == null) return out;
        SuggestionsBuilder literals = new SuggestionsBuilder(partial);
        CommandContext<S> ctx = new CommandContext<>(source, args);
        for (ArgumentBuilder<S, ?> c : node.children.values()) {
            if (c.type == null) literals.suggest(c.name);
            else if (c.suggestions != null) try {
                out.addAll(c.suggestions.getSuggestions(ctx, new SuggestionsBuilder(partial)).join().getList());
            } catch (CommandSyntaxException ignored) { }
        }
        out.addAll(0, literals.buildFuture().join().getList());
        return out;
    }

    // Follows words down the tree, storing parsed args; null on no match.
    private ArgumentBuilder<S, ?> walk(String[] words, Map<String, Object> args) {
        ArgumentBuilder<S, ?> node = root;
        for (String w : words) {
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> c : node.children.values()) if (c.type == null && c.name.equals(w)) { next = c; break; }
            if (next == null) for (ArgumentBuilder<S, ?> c : node.children.values()) if (c.type != null) try {
                args.put(c.name, c.type.parse(w)); next = c; break;
            } catch (CommandSyntaxException ignored) { }
            if ((node = next) == null) return null;
        }
        return node;
    }
}
