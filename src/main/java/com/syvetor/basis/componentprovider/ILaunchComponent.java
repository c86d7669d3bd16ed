package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;
import unnamed.BooleanCallback;

/** Whether the app is still launching, and listeners told when it has launched. */
public interface ILaunchComponent extends IProvider {
    boolean isLaunching();

    void addLaunchListener(BooleanCallback<Boolean> listener);

    void removeLaunchListener(BooleanCallback<Boolean> listener);
}
