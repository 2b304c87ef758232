// Stand-in for Forge 40 (host): an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** An object: its @SubscribeEvent instance methods; a class: its static ones. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> type, Consumer<T> consumer);

    /** Returns true when the event was canceled. */
    boolean post(Event event);
}
