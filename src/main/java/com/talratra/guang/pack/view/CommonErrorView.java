/*
 * A full-size frame that shows one refresh icon at its center; a click on that icon goes to the
 * listener the caller supplies.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 加载失败页：点击刷新按钮重试
 */
public class CommonErrorView extends FrameLayout {

    private final ImageView refreshButton;

    public CommonErrorView(Context context) {
        this(context, null);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp in pixels, so at density 3.0 the button is 144 x 144 px.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        refreshButton = new ImageView(context);
        refreshButton.setScaleType(ImageView.ScaleType.CENTER);
        refreshButton.setImageResource(android.R.drawable.ic_popup_sync);
        // Only the button is clickable, not the whole frame.
        addView(refreshButton, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void setRefrshBtClickListner(OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }
}
