/*
 * An ARouter provider contract with one factory call: given a context, status-bar transparency and
 * color, and a DrawWidget, it returns nothing and passes a Fragment plus an InteractResult to a
 * Function2 callback.
 */
package com.syvetor.basis.componentprovider;

import android.content.Context;
import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.facade.template.IProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unnamed.DrawWidget;
import unnamed.InteractConfig;

/** Draw-feed widgets of the content SDK. */
public interface IDrawWidgetFactory extends IProvider {
    void createDrawWidget(Context context, boolean transparentStatus, int statusColor, DrawWidget widget, Function2<Fragment, InteractConfig.InteractResult, Unit> callback);
}
