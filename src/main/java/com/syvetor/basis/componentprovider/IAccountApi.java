/*
 * Account contract for the current user's info, read directly or handed to a callback.
 */
package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;
import unnamed.UserInfo2;
import unnamed.UserInfoCallback;

/** The user of the account module. */
public interface IAccountApi extends IProvider {
    void whenUserInfo(UserInfoCallback callback);

    UserInfo2 getUserInfo();
}
