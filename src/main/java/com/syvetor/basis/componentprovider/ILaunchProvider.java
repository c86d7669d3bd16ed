package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Start-up calls to the server. */
public interface ILaunchProvider extends IProvider {
    void syncAccount();

    void openApp();
}
