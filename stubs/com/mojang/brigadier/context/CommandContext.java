// Stand-in of Brigadier's command context.
package com.mojang.brigadier.context;

import java.util.Map;

/**
 * Arguments stay raw strings here, where Brigadier keeps parsed values.
 */
public record CommandContext<S>(S source, Map<String, String> arguments) {
    public S getSource() { return source; }
}
