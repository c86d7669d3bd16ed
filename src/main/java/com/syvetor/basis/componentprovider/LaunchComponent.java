package com.syvetor.basis.componentprovider;

import android.content.Context;

import com.syvetor.main.view.SplashScreen;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.BooleanCallback;

/**
 * The app is launching while its splash is up. The listeners are told once the splash is gone, with whether the
 * app is still launching then (false, unless a splash came up again).
 */
public class LaunchComponent implements ILaunchComponent {

    private static final LaunchComponent INSTANCE = new LaunchComponent();

    private final List<BooleanCallback<Boolean>> listeners = new CopyOnWriteArrayList<>();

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
    }

    @Override
    public void removeLaunchListener(BooleanCallback<Boolean> listener) {
        listeners.remove(listener);
    }

    /** The splash is gone: tells the listeners whether the app is still launching. */
    public void notifyLaunched() {
        boolean launching = isLaunching();
        for (BooleanCallback<Boolean> listener : listeners) {
            listener.onResult(launching);
        }
    }
}
