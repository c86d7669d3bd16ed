/*
 * Overlays a guide on a target view described by an AnimatorEvent, and removes itself when
 * dismissed. The caller sets the event and adds the fragment. onViewCreated wires mask clicks, and
 * the first onStart binds the event, optionally places a LightAnimatorView over the target, shows
 * the guide and tracks an analytics event. Dismissal by back press or mask click reports to the
 * callback, marks the guide as shown in UserUtil, stops the animation and removes the fragment
 * synchronously.
 */
package com.syvetor.drama.guide;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.syvetor.drama.util.UserUtil;
import com.syvetor.drama.view.LightAnimatorView;

import unnamed.AnimatorEvent;
import unnamed.DramaAnalytics;
import unnamed.ResultCallback;
import unnamed.StringDecoder;

public class GuideViewFragment extends LayoutBaseFragment {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private boolean enableBackPressed = true;// 是否允许通过返回键关闭引导
    private boolean enableDismissByClickTheMask = true;
    private LightAnimatorView lightAnimatorView = null;
    private boolean enableLightAnimator = true;
    private ResultCallback<Boolean> clickLookMoreRunnable;
    private GuideView guideView;
    private AnimatorEvent mDramaHolderBUIDone;
    private boolean isShowing;

    /**
     * Returns null when the target has no width or height yet, and addLightAnimatorView then skips
     * the overlay. Screen coordinates become margins directly: a target at (40, 300) gets
     * leftMargin 40 and topMargin 300.
     */
    private int[] getTargetViewPosition(final View targetView) {
        int[] pos = new int[2];
        if (targetView.getWidth() <= 0 || targetView.getHeight() <= 0) {
            return null;
        }
        targetView.getLocationOnScreen(pos);
        return pos;
    }

    public static GuideViewFragment newInstance(ResultCallback<Boolean> clickLookMoreRunnable) {
        GuideViewFragment guideViewFragment = new GuideViewFragment();
        guideViewFragment.clickLookMoreRunnable = clickLookMoreRunnable;
        return guideViewFragment;
    }

    /**
     * Wraps the Kotlin function in a ResultCallback whose onResult forwards the result, so both
     * factories fill the same field.
     */
    public static GuideViewFragment newInstance(kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> clickLookMore) {
        return newInstance(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                clickLookMore.invoke(result);
            }
        });
    }

    @Override
    public int layoutResID() {
        return R.layout.gz_drama_layout_guide_container;
    }


    /**
     * When disabled, back is consumed and nothing else happens. Otherwise the callback receives
     * true, as for "look more", and the fragment is removed; the press is always consumed.
     */
    @Override
    public boolean onBackPressed() {
        if (!enableBackPressed) {
            return true;
        }
        if (clickLookMoreRunnable != null) {
            clickLookMoreRunnable.invoke(true);
        }
        removeMySelf();
        return true;
    }

    /**
     * commitNowAllowingStateLoss removes the fragment at once and does not throw if the state has
     * already been saved.
     */
    private void removeMySelf() {
        UserUtil.INSTANCE.setGuideShown(true);
        stopLightAnimator();
        getParentFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the animation here too, in case the fragment is destroyed without going through
        // removeMySelf.
        stopLightAnimator();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        guideView = view.findViewById(R.id.guide_view);
        // With mask dismissal enabled, every click removes the guide. With it disabled, only a
        // click where lookMore is false removes it, so "look more" leaves the guide showing.
        guideView.setOnMaskClickListener(lookMore -> {
            if (clickLookMoreRunnable != null) {
                clickLookMoreRunnable.invoke(lookMore);
            }
            if (enableDismissByClickTheMask) {
                removeMySelf();
            } else {
                if (!lookMore) {// 没有点击查看更多时，移除自身
                    removeMySelf();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag keeps later onStart calls, such as returning from the background, from showing
        // the guide again.
        if (!isShowing) {
            isShowing = true;
            showGuideView();
        }
    }

    private void showGuideView() {
        // If no event was set before the first onStart, nothing is shown, and since isShowing is
        // already true, no later start retries.
        if (mDramaHolderBUIDone == null) {
            return;
        }
        guideView.bind(mDramaHolderBUIDone);
        if (enableLightAnimator) {
            View view = mDramaHolderBUIDone.targetView;
            if (view != null) {
                addLightAnimatorView(view, getTargetViewPosition(view));
                startLightAnimator();
            }
        }
        guideView.show();
        DramaAnalytics.trackEvent2();
    }

    private void startLightAnimator() {
        if (lightAnimatorView != null) {
            lightAnimatorView.setVisibility(View.VISIBLE);
            lightAnimatorView.startAnimation();
        }
    }

    private void stopLightAnimator() {
        if (lightAnimatorView != null) {
            lightAnimatorView.stopAnimation();
        }
    }

    /**
     * A reused overlay is first detached from its old parent, because a View can have only one
     * parent.
     */
    public void addLightAnimatorView(View targetView, int[] pos) {
        if (pos == null) {
            return;
        }
        if (lightAnimatorView == null) {
            lightAnimatorView = new LightAnimatorView(getContext());
        }
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(targetView.getWidth(), targetView.getHeight());
        layoutParams.topMargin = pos[1];
        layoutParams.leftMargin = pos[0];
        ViewParent parent = lightAnimatorView.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup parentViewGroup = (ViewGroup) parent;
            parentViewGroup.removeViewInLayout(lightAnimatorView);// 先从原父布局移除
        }
        View fragmentView = getView();
        // If the root view is not a ViewGroup, the overlay is not attached, though
        // startLightAnimator still starts it.
        if (fragmentView instanceof ViewGroup) {
            ((ViewGroup) fragmentView).addView(lightAnimatorView, layoutParams);
        }
    }

    public void setEnableBackPressed(boolean enableBackPressed) {
        this.enableBackPressed = enableBackPressed;
    }

    public void setEnableDismissByClickTheMask(boolean enableDismissByClickTheMask) {
        this.enableDismissByClickTheMask = enableDismissByClickTheMask;
    }

    /**
     * Only the first event is kept; later calls are ignored.
     */
    public void setDramaHolderBUIDone(AnimatorEvent dramaHolderBUIDone) {
        if (mDramaHolderBUIDone == null) {
            mDramaHolderBUIDone = dramaHolderBUIDone;
        }
    }
}
