/*
 * A FrameLayout that holds a video view and hands back that view, taken as its first child.
 */
package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 承载平台视频视图的容器
 */
public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        this(context, null);
    }

    public MediaViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 容器里的平台视频视图，没有时为 null */
    public View getMediaView() {
        // Only child 0 is returned; any other children are ignored.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
