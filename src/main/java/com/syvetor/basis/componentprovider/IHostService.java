/*
 * An ARouter provider contract naming the entry activity as a string, not a Class.
 */
package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The host app's entry. */
public interface IHostService extends IProvider {
    String getEntryActivityName();
}
