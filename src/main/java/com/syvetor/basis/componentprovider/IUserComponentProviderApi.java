/*
 * An ARouter provider contract with one call taking a Runnable tied to the login state.
 */
package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The user component. */
public interface IUserComponentProviderApi extends IProvider {
    void loginStateWhile(Runnable action);
}
