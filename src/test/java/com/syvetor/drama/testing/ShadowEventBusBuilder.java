package com.syvetor.drama.testing;

import static org.robolectric.util.reflector.Reflector.reflector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.lang.reflect.Field;

/**
 * The Application installs the default EventBus once per process; Robolectric keeps EventBus's statics
 * across the tests of a run while each test creates a new Application. This shadow drops the earlier
 * test's default bus, then installs as the real builder does. Needs instrumentedPackages=org.greenrobot.eventbus.
 */
@Implements(EventBusBuilder.class)
public class ShadowEventBusBuilder {

    @RealObject
    private EventBusBuilder realBuilder;

    @Implementation
    protected EventBus installDefaultEventBus() {
        try {
            Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return reflector(BuilderReflector.class, realBuilder).installDefaultEventBus();
    }

    @ForType(EventBusBuilder.class)
    interface BuilderReflector {
        @Direct
        EventBus installDefaultEventBus();
    }
}
