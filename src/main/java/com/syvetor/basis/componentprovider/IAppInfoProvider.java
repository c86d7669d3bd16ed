package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Stored app info: channel, id, refreshed from the server. */
public interface IAppInfoProvider extends IProvider {
    String getStoredChannel();

    String getStoredId();

    void refresh();
}
