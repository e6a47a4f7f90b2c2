// Stand-in of Brigadier's suggestion provider, given the typed text for a builder.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

public interface SuggestionProvider<S> {
    /**
     * Brigadier passes a SuggestionsBuilder and returns a future, not a list.
     */
    List<String> getSuggestions(CommandContext<S> context, String typed) throws CommandSyntaxException;
}
