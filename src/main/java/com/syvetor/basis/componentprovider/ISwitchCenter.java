/*
 * An ARouter provider contract answering whether the switch named by a string key is on.
 */
package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Server switches. */
public interface ISwitchCenter extends IProvider {
    boolean isSwitchOn(String key);
}
