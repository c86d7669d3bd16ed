package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Optional features, set up and started after consent. */
public interface IFeatureProvider extends IProvider {
    void start();
}
