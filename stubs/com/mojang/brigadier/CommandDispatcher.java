// Stand-in of Brigadier's dispatcher: runs typed lines and completes their last word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", true);

    public void register(ArgumentBuilder<S> command) { root.then(command); }

    public int execute(String line, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        ArgumentBuilder<S> node = walk(line.split(" ", -1), 0, context);
        if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + line);
        return node.command.run(context);
    }

    /**
     * Takes the raw line and returns a sorted list of strings, where Brigadier takes ParseResults
     * and returns a future of Suggestions.
     */
    public List<String> getCompletionSuggestions(String line, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        String[] words = line.split(" ", -1);
        ArgumentBuilder<S> node = walk(words, 1, context);
        List<String> suggestions = new ArrayList<>();
        if (node != null) for (ArgumentBuilder<S> child : node.children) {
            if (child.suggestions != null) suggestions.addAll(child.suggestions.getSuggestions(context, words[words.length - 1]));
        }
        suggestions.sort(null);
        return suggestions;
    }

    // A literal takes its own word, an argument any word.
    private ArgumentBuilder<S> walk(String[] words, int left, CommandContext<S> context) {
        ArgumentBuilder<S> node = root;
        for (int i = 0; i < words.length - left && node != null; i++) {
            String word = words[i];
            // The first child in insertion order wins, and an argument takes any non-empty word.
            // Brigadier prefers a matching literal and parses each argument by its type.
            node = node.children.stream().filter(c -> c.literal ? c.name.equals(word) : !word.isEmpty()).findFirst().orElse(null);
            if (node != null && !node.literal) context.arguments().put(node.name, word);
        }
        return node;
    }
}
