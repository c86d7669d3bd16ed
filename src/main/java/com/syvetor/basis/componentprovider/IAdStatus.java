package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Status codes of the ad module. */
public interface IAdStatus extends IProvider {
    int getReadyCode();
}
