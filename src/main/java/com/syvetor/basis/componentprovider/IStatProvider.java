/*
 * An ARouter provider contract whose statistics setup takes the Application rather than a Context.
 */
package com.syvetor.basis.componentprovider;

import android.app.Application;
import com.alibaba.android.arouter.facade.template.IProvider;

/** Statistics. */
public interface IStatProvider extends IProvider {
    void init(Application application);
}
