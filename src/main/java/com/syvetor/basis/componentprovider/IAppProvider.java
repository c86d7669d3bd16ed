/*
 * An ARouter provider contract: a channel string, a state refresh, and registering callbacks for
 * readiness.
 */
package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** App-wide state: channel, readiness. */
public interface IAppProvider extends IProvider {
    String getChannel();

    void refreshState();

    void addReadyCallback(Runnable callback);
}
