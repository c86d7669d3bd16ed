/*
 * An ARouter provider contract where fragments come through callbacks: createNewsFragment hands
 * the built Fragment to a Function1, and configFragment sets a refresh flag and a style int on a
 * given fragment.
 */
package com.syvetor.basis.componentprovider;

import android.content.Context;
import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.facade.template.IProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.RequestParams;

/** News fragments of the content module. */
public interface IDramaProvider extends IProvider {
    void createNewsFragment(Context context, String channel, RequestParams params, Function1<Fragment, Unit> callback);

    void configFragment(Fragment fragment, boolean needRefresh, int style);
}
