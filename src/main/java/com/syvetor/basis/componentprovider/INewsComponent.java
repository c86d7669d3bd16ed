/*
 * An ARouter provider contract implemented by NewsComponent: tabs come back through a TabsCallback
 * and a channel's list fragment through an ItemCallback, after an SDK load. In NewsComponent a
 * load error calls neither callback.
 */
package com.syvetor.basis.componentprovider;

import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;
import unnamed.ItemCallback;
import unnamed.RequestParams;
import unnamed.TabsCallback;

/** News tabs and news lists. */
public interface INewsComponent extends IProvider {
    void requestNewsTabs(Context context, RequestParams params, TabsCallback callback);

    void loadNewsFragment(Context context, String contentPosId, String channel, boolean needRefresh, int style, ItemCallback callback);
}
