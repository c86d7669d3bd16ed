/*
 * An ARouter provider contract with one read returning component info as a single string.
 */
package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Components the app carries. */
public interface IConfigService extends IProvider {
    String getComponentInfo();
}
