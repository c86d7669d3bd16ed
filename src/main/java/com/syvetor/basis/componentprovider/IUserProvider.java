package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;
import unnamed.UserInfo2;

/** The signed-in user: info, login record and identity. */
public interface IUserProvider extends IProvider {
    UserInfo2 getUserInfo();

    UserInfo2 userInfo();

    LoginBean getLoginBean();

    String getUserIdentity();

    interface LoginBean {
        String getLoginType();
    }
}
