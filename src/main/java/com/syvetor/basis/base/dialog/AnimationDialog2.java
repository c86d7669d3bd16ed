package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A full-width dialog that fades its content in and out. Subclasses give the layout, set up the window
 * and views in {@link #applyNavBarColor()}, work on the laid-out views in {@link #onPrepareShow()}, and
 * finish their work in {@link #onDismiss()} before calling it on super, which fades out and dismisses.
 */
public abstract class AnimationDialog2 extends Dialog {

    private static final long DURATION = 200L;

    private View contentView;
    private boolean dismissing;

    public AnimationDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        setContentView(contentView);
        applyNavBarColor();
    }

    /** Sets up the window once the layout is in place: full width and height. */
    protected void applyNavBarColor() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void show() {
        super.show();
        dismissing = false;
        if (contentView != null) {
            contentView.post(this::onPrepareShow);
        }
    }

    /** Runs once the shown content is laid out: fades it in. */
    protected void onPrepareShow() {
        if (contentView == null) {
            return;
        }
        AlphaAnimation in = new AlphaAnimation(0f, 1f);
        in.setDuration(DURATION);
        contentView.startAnimation(in);
    }

    @Override
    public void dismiss() {
        if (dismissing || !isShowing()) {
            return;
        }
        dismissing = true;
        onDismiss();
    }

    /** Fades the content out, then dismisses the dialog. */
    protected void onDismiss() {
        if (contentView == null) {
            finishDismiss();
            return;
        }
        AlphaAnimation out = new AlphaAnimation(1f, 0f);
        out.setDuration(DURATION);
        out.setFillAfter(true);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentView.post(AnimationDialog2.this::finishDismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(out);
    }

    private void finishDismiss() {
        dismissing = false;
        super.dismiss();
    }
}
