// Stand-in for Forge's @Mod: marks a mod's class; nested, a class whose static listeners go on a bus.
package net.minecraftforge.fml.common;

import java.lang.annotation.*;
import java.lang.reflect.Method;
import java.util.*;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();

    @Retention(RetentionPolicy.RUNTIME)
    @interface EventBusSubscriber {
        String modid() default "";

        Bus bus() default Bus.FORGE;

        // The two event buses: each calls the registered listeners whose parameter takes the event posted.
        enum Bus {
            FORGE, MOD;

            private final List<Method> listeners = new ArrayList<>();

            public void register(Class<?> subscriber) {
                // Takes every annotated method; Forge registers only the static ones of such a
                // class.
                for (Method method : subscriber.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(SubscribeEvent.class)) {
                        method.setAccessible(true);
                        listeners.add(method);
                    }
                }
            }

            public void post(Object event) {
                for (Method listener : listeners) {
                    if (listener.getParameterTypes()[0].isInstance(event)) {
                        try {
                            listener.invoke(null, event);
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        }
    }
}
