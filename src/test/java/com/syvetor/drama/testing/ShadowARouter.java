package com.syvetor.drama.testing;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.lang.reflect.Field;

/**
 * ARouter keeps its state in statics (ARouter.hasInit, _ARouter.hasInit/mContext, Warehouse).
 * Robolectric reuses a sandbox, and so those statics, across the tests of a run, while each test
 * gets a new Application whose onCreate calls ARouter.init(this): unshadowed, ARouter would ignore
 * that call and keep an earlier test's Application. This shadow resets ARouter, then runs the real
 * init. Needs instrumentedPackages=com.alibaba.android.arouter.launcher in robolectric.properties.
 */
@Implements(ARouter.class)
public class ShadowARouter {

    @Implementation
    protected static void init(Application application) {
        LogisticsCenter.suspend(); // Warehouse.clear()
        setStatic(ARouter.class, "hasInit", false);
        try {
            setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        reflector(ARouterReflector.class).init(application);
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @ForType(ARouter.class)
    interface ARouterReflector {
        @Static
        @Direct
        void init(Application application);
    }
}
