/*
 * A FrameLayout subclass that adds only a Context-only constructor, so all layout and measuring is
 * FrameLayout's own.
 */
package com.talratra.guang.adcore.ad.loader.manager;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 包在 Activity 内容外层的容器，广告页面的内容视图移入其中
 */
public class ProxyAdFrameLayout extends FrameLayout {

    public ProxyAdFrameLayout(Context context) {
        super(context);
    }
}
