/*
 * An ARouter provider contract with one read returning a cached device id string.
 */
package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Device identity. */
public interface IDeviceProvider extends IProvider {
    String getCachedDeviceId();
}
