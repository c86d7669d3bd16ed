/*
 * An ARouter provider contract mapping a group name string to an int count.
 */
package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Use counts by group. */
public interface ICountProvider extends IProvider {
    int getCount(String group);
}
