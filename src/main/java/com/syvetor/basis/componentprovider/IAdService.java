package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;
import unnamed.AdController2;
import unnamed.AdRequest;

/** Creates the worker that loads and shows the ad of a request. */
public interface IAdService extends IProvider {
    AdController2 createAdWorker(AdRequest request);
}
