/*
 * An ARouter provider contract returning a nullable Boolean; SensorMainBusinessService returns its
 * ad switch here.
 */
package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Local switches. */
public interface ISwitchProvider extends IProvider {
    Boolean getLocalSwitch();
}
