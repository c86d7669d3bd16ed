package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;
import unnamed.AdCallback;
import unnamed.AdController;
import unnamed.AdRequest;

/** Creates ads with a load callback and tells which ad sources are valid. */
public interface IAdManager extends IProvider {
    AdController createAd(AdRequest request, AdCallback callback);

    boolean isValidSource(String sourceId);
}
