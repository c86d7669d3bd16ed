/*
 * An ARouter provider contract applying an int strategy, with separate Runnables for success and
 * failure.
 */
package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Ad strategies. */
public interface IStrategyComponent extends IProvider {
    void applyStrategy(int strategy, Runnable onSuccess, Runnable onFailure);
}
