// Stand-in for Brigadier's SuggestionsBuilder: collects suggestions matching the partial word.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String remaining;
    private final List<String> list = new ArrayList<>();

    public SuggestionsBuilder(String remaining) { this.remaining = remaining.toLowerCase(Locale.ROOT); }

    /**
     * Filters by prefix, ignoring case; Brigadier's own builder adds whatever text it is given.
     */
    public SuggestionsBuilder suggest(String text) {
        if (text.toLowerCase(Locale.ROOT).startsWith(remaining)) list.add(text);
        return this;
    }

    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(new Suggestions(list)); }
}
