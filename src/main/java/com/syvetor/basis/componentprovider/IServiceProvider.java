package com.syvetor.basis.componentprovider;

import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;

/** Background services of the app. */
public interface IServiceProvider extends IProvider {
    void start(Context context);
}
