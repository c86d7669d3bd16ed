/*
 * An ARouter provider contract with one boolean query on whether the host has a main tab.
 */
package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The host activity. */
public interface IHostProvider extends IProvider {
    boolean hasMainTab();
}
