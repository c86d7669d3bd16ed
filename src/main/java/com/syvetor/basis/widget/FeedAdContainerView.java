package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Layer over a web page that holds the page's feed ads: each ad view is attached here and moved to
 * the window position the page gives for its slot.
 */
public class FeedAdContainerView extends FrameLayout {

    private static final long MOVE_DURATION = 200L;

    private final int[] location = new int[2];

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedAdContainerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Puts the ad view into this layer, {@code width} wide (the full width when not positive). */
    public void attachAdView(int width, ViewGroup adView) {
        if (adView.getParent() != this) {
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            addView(adView, new LayoutParams(width <= 0 ? LayoutParams.MATCH_PARENT : width, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Moves the ad view to the window position (x, y) and shows it. */
    public void moveAdView(ViewGroup adView, int x, int y, boolean showBottomView, boolean animate) {
        getLocationInWindow(location);
        float targetX = x - location[0];
        float targetY = y - location[1];
        adView.setVisibility(View.VISIBLE);
        adView.animate().cancel();
        if (animate) {
            adView.animate().translationX(targetX).translationY(targetY).setDuration(MOVE_DURATION).start();
        } else {
            adView.setTranslationX(targetX);
            adView.setTranslationY(targetY);
        }
        if (showBottomView) {
            adView.bringToFront();
        }
    }

    /** Takes the ad view back to the layer's origin; it stays shown only when asked to. */
    public void resetAdView(ViewGroup adView, boolean showBottomView) {
        if (adView == null) {
            return;
        }
        adView.animate().cancel();
        adView.setTranslationX(0f);
        adView.setTranslationY(0f);
        adView.setVisibility(showBottomView ? View.VISIBLE : View.INVISIBLE);
    }
}
