/*
 * An ARouter provider contract returning an AppInfo, a nested interface that exposes only a string
 * code.
 */
package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Info of the installed app. */
public interface IInfoProvider extends IProvider {
    AppInfo getAppInfo();

    interface AppInfo {
        String getCode();
    }
}
