package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;
import unnamed.MainPageHost;

/** Holds the host of the main page. */
public interface IPageHost extends IProvider {
    void setPageHost(MainPageHost pageHost);
}
