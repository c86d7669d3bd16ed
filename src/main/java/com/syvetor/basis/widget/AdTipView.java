/*
 * Shows a short text tip over an activity's window for a fixed time. bind stores the tip text, an
 * optional click listener and the ad slot the tip belongs to. show adds the view at the top of the
 * window's decor view, but only when asked for that same slot, and removes it after SHOW_DURATION.
 * The view belongs to one activity and can be shown again once removed.
 */
package com.syvetor.basis.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A tip shown for a few seconds at the top of the activity an ad plays in, e.g. what watching it earns.
 */
public class AdTipView extends AppCompatTextView {

    /**
     * Three seconds, in milliseconds, before show removes the tip.
     */
    private static final long SHOW_DURATION = 3000L;

    private final Activity activity;
    private String positionId;

    public AdTipView(Activity activity) {
        super(activity);
        this.activity = activity;
        // 10dp above and below the text, 20dp left and right.
        int padding = dp(10);
        setPadding(padding * 2, padding, padding * 2, padding);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        // Translucent black behind the white text, with 20dp rounded corners.
        background.setColor(0xB3000000);
        background.setCornerRadius(dp(20));
        setBackground(background);
    }

    /** Sets the tip of the ad position; a click listener makes the tip clickable. */
    public void bind(String positionId, String tip, @Nullable View.OnClickListener clickListener) {
        this.positionId = positionId;
        setText(tip);
        // View.setOnClickListener marks the view clickable even for a null listener, so
        // clickability is set afterwards. Otherwise a tip with no listener would still swallow
        // taps.
        setOnClickListener(clickListener);
        setClickable(clickListener != null);
    }

    /** Shows the tip bound to the position, then removes it. */
    public void show(String positionId) {
        // A call for another slot, or before any text was bound, shows nothing.
        if (!TextUtils.equals(this.positionId, positionId) || TextUtils.isEmpty(getText())) {
            return;
        }
        // While the tip is attached, a second show neither adds it again, which addView would
        // reject, nor starts another timer.
        if (getParent() != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // 60dp below the top of the window, centred horizontally.
        params.topMargin = dp(60);
        decor.addView(this, params);
        postDelayed(() -> {
            // The parent is checked again because the tip may already have been removed by the
            // time the delay ends.
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        }, SHOW_DURATION);
    }

    private int dp(int value) {
        // Converts density-independent pixels to pixels for this screen, dropping the fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
