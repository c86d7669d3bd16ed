/*
 * An empty View that tells a listener when it leaves the window, so a caller learns when the view
 * is removed.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.view.View;

/**
 * 不可见的占位 View：从父容器移除时通知监听者
 */
public class ObservableRemoveView extends View {

    private OnRemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(OnRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener runs after super and again on every later detach; with no listener set,
        // nothing happens.
        if (removeListener != null) {
            removeListener.onRemove();
        }
    }

    public interface OnRemoveListener {
        void onRemove();
    }
}
