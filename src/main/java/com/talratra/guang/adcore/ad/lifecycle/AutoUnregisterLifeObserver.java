/*
 * A lifecycle observer base that detaches itself on destroy, preferring a lifecycle handed in
 * through setLifecycle over the owner's own.
 */
package com.talratra.guang.adcore.ad.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * 页面销毁时自动从所绑定的 {@link Lifecycle} 上移除自己的观察者
 */
public abstract class AutoUnregisterLifeObserver implements DefaultLifecycleObserver {

    private Lifecycle lifecycle;

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // The owner's lifecycle covers observers that were never given one; clearing the field
        // afterward drops the held reference.
        Lifecycle bound = lifecycle != null ? lifecycle : owner.getLifecycle();
        bound.removeObserver(this);
        lifecycle = null;
    }
}
