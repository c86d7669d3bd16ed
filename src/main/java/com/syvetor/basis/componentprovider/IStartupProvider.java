package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Told once the app has started. */
public interface IStartupProvider extends IProvider {
    void onStartup();
}
