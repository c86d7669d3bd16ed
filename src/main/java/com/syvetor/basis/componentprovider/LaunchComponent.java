package com.syvetor.basis.componentprovider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.syvetor.main.view.SplashScreen;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppUtils2;
import unnamed.BooleanCallback;

/**
 * The app is launching while its splash is up. The listeners are told once the splash is gone, with whether the
 * app is still launching then (false, unless a splash came up again).
 */
public class LaunchComponent implements ILaunchComponent {

    private static final LaunchComponent INSTANCE = new LaunchComponent();

    private final List<BooleanCallback<Boolean>> listeners = new CopyOnWriteArrayList<>();
    private boolean watching;

    public static LaunchComponent getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isLaunching() {
        return SplashScreen.isShowing();
    }

    @Override
    public void addLaunchListener(BooleanCallback<Boolean> listener) {
        listeners.add(listener);
        watchSplash();
    }

    @Override
    public void removeLaunchListener(BooleanCallback<Boolean> listener) {
        listeners.remove(listener);
    }

    private synchronized void watchSplash() {
        if (watching) {
            return;
        }
        watching = true;
        AppUtils2.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity instanceof SplashScreen) {
                    notifyLaunched();
                }
            }
        });
    }

    private void notifyLaunched() {
        boolean launching = isLaunching();
        for (BooleanCallback<Boolean> listener : listeners) {
            listener.onResult(launching);
        }
    }
}
