// Stand-in for Forge's event bus API (stubs/, see README).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    /** Listens for the event type the consumer takes. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Calls every listener of the event's type; returns whether the event was cancelled. */
    boolean post(Event event);
}
