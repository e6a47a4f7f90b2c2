// Stand-in of the game's suggestion helper.
package net.minecraft.commands;

import java.util.*;

public interface SharedSuggestionProvider {
    static List<String> m_82970_(Iterable<String> candidates, String typed) {
        List<String> matches = new ArrayList<>();
        for (String candidate : candidates) if (candidate.regionMatches(true, 0, typed, 0, typed.length())) matches.add(candidate);
        return matches;
    }
}
