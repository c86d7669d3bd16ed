/*
 * An ARouter provider contract: initPangle takes a context and an onLoaded Runnable, and
 * isPangleConfigLoaded reports a loaded flag as a boolean.
 */
package com.syvetor.basis.componentprovider;

import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;

/** Configuration of the content SDK. */
public interface IConfigCenter extends IProvider {
    void initPangle(Context context, Runnable onLoaded);

    boolean isPangleConfigLoaded();
}
