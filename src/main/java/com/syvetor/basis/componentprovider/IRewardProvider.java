package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Told when a reward ad times out or finishes. */
public interface IRewardProvider extends IProvider {
    void onRewardTimeout();

    void onRewardFinished(boolean hideLoading, boolean isDone);
}
