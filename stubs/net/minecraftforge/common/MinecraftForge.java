// Stand-in of Forge's event bus: each listener gets each posted event.
package net.minecraftforge.common;

import java.util.*;
import java.util.function.Consumer;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    public static class EventBus {
        private final List<Consumer<Object>> listeners = new ArrayList<>();

        @SuppressWarnings("unchecked")
        public <T> void addListener(Consumer<T> listener) { listeners.add((Consumer<Object>) listener); }

        /**
         * Every listener gets every event, while Forge delivers only events of the type each
         * listener takes.
         */
        public void post(Object event) { listeners.forEach(listener -> listener.accept(event)); }
    }
}
