package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Reward status of the user. */
public interface IStatusProvider extends IProvider {
    void refreshRewardStatus();
}
