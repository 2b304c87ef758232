// Stand-in for Forge 40 (host): the event bus. Listeners run by priority, then in the order added;
// a canceled event skips the rest unless they receive canceled events. Listeners may be added while
// an event is being delivered.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Type generic, Consumer<Event> call) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        // This stub takes declared methods of any access but skips inherited ones, while Forge's
        // bus looks at public methods, inherited ones included.
        for (Method m : cls.getDeclaredMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            OnlyIn side = m.getAnnotation(OnlyIn.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != statics || (side != null && side.value() != FMLEnvironment.dist)) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Bad @SubscribeEvent method " + m);
            m.setAccessible(true);
            Type param = m.getGenericParameterTypes()[0];
            Type generic = param instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : null;
            add(new Listener(sub.priority(), sub.receiveCanceled(), m.getParameterTypes()[0], generic, e -> {
                try {
                    m.invoke(statics ? null : target, e);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause() instanceof RuntimeException r ? r : new RuntimeException(ex.getCause());
                } catch (IllegalAccessException ex) {
                    throw new IllegalStateException(ex);
                }
            }));
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        addListener(EventPriority.NORMAL, false, type, consumer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> type, Consumer<T> consumer) {
        // Forge refuses generic event types in addListener, but this stub accepts them and keeps
        // no type argument, so the listener gets every such event.
        add(new Listener(priority, receiveCanceled, type, null, e -> consumer.accept((T) e)));
    }

    private void add(Listener l) {
        listeners.add(l);
        // A stable sort keeps the order added within one priority.
        List<Listener> sorted = listeners.stream().sorted(Comparator.comparing(Listener::priority)).toList();
        listeners.clear();
        listeners.addAll(sorted);
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (!l.type().isInstance(event) || (event.isCanceled() && !l.receiveCanceled())) continue;
            if (l.generic() != null && event instanceof GenericEvent<?> g && !l.generic().equals(g.getGenericType())) continue;
            l.call().accept(event);
        }
        return event.isCanceled();
    }
}
