/*
 * An ARouter provider contract with one setter taking a device number string.
 */
package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Device settings. */
public interface IDeviceComponent extends IProvider {
    void setDeviceNumber(String deviceNumber);
}
