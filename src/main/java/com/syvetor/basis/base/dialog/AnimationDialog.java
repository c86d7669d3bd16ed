package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A dialog whose content animates in when shown and out before it is dismissed. Subclasses give the
 * layout and set it up in {@link #init()}; {@link #callDismiss()} runs once the out-animation is over.
 */
public abstract class AnimationDialog extends Dialog {

    private static final long DURATION = 200L;

    private View contentView;
    private boolean dismissing;
    private boolean backPressed;

    public AnimationDialog(@NonNull Context context) {
        super(context);
    }

    public AnimationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @LayoutRes
    protected abstract int getLayoutResource();

    /** Sets up the views after the layout is in place. */
    protected abstract void init();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = LayoutInflater.from(getContext()).inflate(getLayoutResource(), null);
        setContentView(contentView);
        init();
    }

    @Override
    public void show() {
        super.show();
        dismissing = false;
        AnimationSet in = getInAnimation();
        if (in != null && contentView != null) {
            contentView.startAnimation(in);
        }
    }

    /** Back dismisses without {@link #callDismiss()}: a subclass that reacts to back does so in its onBackPressed. */
    @Override
    public void onBackPressed() {
        backPressed = true;
        super.onBackPressed();
        backPressed = false;
    }

    @Override
    public void dismiss() {
        if (dismissing) {
            return;
        }
        if (backPressed) {
            super.dismiss();
            return;
        }
        AnimationSet out = getOutAnimation();
        if (out == null || contentView == null || !isShowing()) {
            callDismiss();
            return;
        }
        dismissing = true;
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentView.post(AnimationDialog.this::callDismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(out);
    }

    /** Dismisses the dialog at once, without the out animation. */
    public void dismissNoAnimation() {
        callDismiss();
    }

    /** Dismisses the dialog for good. */
    protected void callDismiss() {
        dismissing = false;
        super.dismiss();
    }

    /** Animation of the content when shown: grows and fades in from the centre. */
    @Nullable
    protected AnimationSet getInAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(DURATION);
        return set;
    }

    /** Animation of the content before it is dismissed: fades out. */
    @Nullable
    protected AnimationSet getOutAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(DURATION);
        set.setFillAfter(true);
        return set;
    }
}
