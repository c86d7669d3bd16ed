package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Components that stop with the app. */
public interface ILifecycleProvider extends IProvider {
    void stop();
}
