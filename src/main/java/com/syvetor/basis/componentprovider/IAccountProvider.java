package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Third-party account bindings of the user. */
public interface IAccountProvider extends IProvider {
    String getAliOpenId();
}
