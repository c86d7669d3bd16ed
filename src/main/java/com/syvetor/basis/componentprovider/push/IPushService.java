package com.syvetor.basis.componentprovider.push;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Push service of the push module, provided through ARouter. */
public interface IPushService extends IProvider {
}
