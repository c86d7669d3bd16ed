/*
 * An ARouter provider contract: checkLogin answers through a BooleanCallback rather than a return
 * value, next to direct getters for the user id and UserInfo2.
 */
package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;
import unnamed.BooleanCallback;
import unnamed.UserInfo2;

/** Login state and the user's info. */
public interface IUserService extends IProvider {
    void checkLogin(BooleanCallback<Boolean> callback);

    String getUserId();

    UserInfo2 getUserInfo();
}
