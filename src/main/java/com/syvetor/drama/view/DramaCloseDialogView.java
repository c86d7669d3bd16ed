/*
 * Shows a close banner, inflated from one of three layouts chosen by style, at the top of the
 * foreground activity's content frame. setCloseListener shows the banner and wires the close
 * button. A click finishes the top activity, runs the caller's Runnable, then reports the click to
 * the Sensors analytics helper. In style 1 the button starts unclickable while a Handler counts
 * down from 3 in one-second steps, then re-enables it and shows the arrow. Removing the view from
 * its parent drops any pending countdown step.
 */
package com.syvetor.drama.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.FinishableActivity;
import unnamed.StringDecoder;

public class DramaCloseDialogView extends FrameLayout {

    /**
     * Chooses the layout in the constructor and whether showInView starts the countdown.
     */
    private int mStyle;
    private View mCloseView;
    private TextView mTitleView;
    private View mArrowView;
    /**
     * The no-argument Handler uses the constructing thread's looper, so countdown steps run on
     * that thread. removeFromParent clears them.
     */
    private Handler mHandler = new Handler();

    public DramaCloseDialogView(@NonNull Context context, int style) {
        super(context);
        mStyle = style;
        // Styles 1 and 2 have their own layouts; any other value falls back to the default layout.
        switch (style) {
            case 1:
                inflate(context, R.layout.drama_close_dialog_view_1, this);
                break;
            case 2:
                inflate(context, R.layout.drama_close_dialog_view_2, this);
                break;
            default:
                inflate(context, R.layout.drama_close_dialog_view, this);
                break;
        }
        mCloseView = findViewById(R.id.iv_close);
        mTitleView = findViewById(R.id.tv_title);
        mArrowView = findViewById(R.id.iv_arrow);
    }

    private void removeFromParent() {
        // Pending countdown steps are dropped first, so none can fire on a detached view or
        // overlap a fresh countdown when the view is shown again.
        mHandler.removeCallbacksAndMessages(null);
        ViewParent viewParent = getParent();
        if (viewParent != null && (viewParent instanceof ViewGroup)) {
            ((ViewGroup) viewParent).removeView(this);
        }
    }

    /**
     * Activities extending BaseActivity are finished only if they also implement
     * FinishableActivity; any other activity is always finished. Exceptions from finish are
     * swallowed.
     */
    private void finishTopActivity() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity != null) {
            if (topActivity instanceof BaseActivity) {
                if (topActivity instanceof FinishableActivity) {
                    try {
                        topActivity.finish();
                    } catch (Exception e) {
                    }
                }
            } else {
                try {
                    topActivity.finish();
                } catch (Exception e) {
                }
            }
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(Runnable runnable, View view) {
        // The activity is finished before the caller's Runnable runs, and the analytics click is
        // recorded last.
        finishTopActivity();
        runnable.run();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SuppressLint("")
    private void showCountdown(int index) {
        // Each step hides the arrow and schedules the next step one second later. Trace from 3:
        // after 1s, updateCountdown(3) shows 2; after 2s, 1; after 3s, updateCountdown(1) ends it.
        mTitleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}));
        mArrowView.setVisibility(View.INVISIBLE);
        mHandler.postDelayed(() -> updateCountdown(index), 1000);
    }

    private void showInView(View fp, String tag) {
        ViewGroup frameLayout = (ViewGroup) fp;
        // The tag is the class name, as passed in by showInTopActivity.
        setTag(tag);
        // Detaching first means repeated calls never add the same instance twice and always
        // restart a clean countdown.
        removeFromParent();
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, pinned to the top of the frame.
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.TOP;
        frameLayout.addView(this, layoutParams);
        // Makes the banner draw above the activity's existing content.
        bringToFront();
        if (mStyle == 1) {
            startAutoCountdown();
        }
    }

    private void startAutoCountdown() {
        mCloseView.setClickable(false);
        showCountdown(3);
    }

    private void updateCountdown(int index) {
        // The final step restores the title, shows the arrow and makes the close button clickable
        // again.
        if (index == 1) {
            mTitleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mArrowView.setVisibility(View.VISIBLE);
            mCloseView.setClickable(true);
        } else {
            showCountdown(index - 1);
        }
    }

    private void showInTopActivity() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        // Activities extending BaseActivity never get the banner.
        if (topActivity instanceof BaseActivity) {
            return;
        }
        // The content frame of the activity window; the banner is added here instead of to the
        // decor view itself.
        View decorView = topActivity.findViewById(android.R.id.content);
        final String tag = this.getClass().getName();
        if (decorView instanceof ViewGroup) {
            // Posting defers the add until the content view's queue runs, after setCloseListener
            // has also set the click listener.
            decorView.post(() -> showInView(decorView, tag));
        }
    }

    /**
     * If there is no top activity, or it is a BaseActivity, nothing is shown, but the click
     * listener is still set.
     */
    public void setCloseListener(Runnable runnable) {
        showInTopActivity();
        mCloseView.setOnClickListener(v -> onCloseClick(runnable, v));
    }

    public void hide() {
        // Hiding also cancels any countdown still pending.
        setVisibility(GONE);
        removeFromParent();
    }
}
