// Stand-in for the Pangle (CSJ) ad SDK's splash ad (com.bytedance.sdk.openadsdk.CSJSplashAd): no registry
// serves the SDK. Showing the blank ad puts an empty view into the container and reports, on the main thread,
// the show and the close (its countdown over). It has no click-eye window: asked to show one, it reports
// that window closed.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

public class CSJSplashAd {
    private static final int CLOSE_TYPE_COUNT_DOWN_OVER = 2;

    private final View splashView;
    private SplashAdListener splashAdListener;
    private SplashClickEyeListener clickEyeListener;

    CSJSplashAd(Context context) {
        splashView = new FrameLayout(context);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return BlankAds.mediaExtraInfo();
    }

    public int getInteractionType() {
        return BlankAds.INTERACTION_TYPE_LANDING_PAGE;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        BlankAds.post(downloadListener::onIdle);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.splashAdListener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        this.clickEyeListener = listener;
    }

    public View getSplashView() {
        return splashView;
    }

    public void showSplashView(ViewGroup container) {
        ViewGroup parent = (ViewGroup) splashView.getParent();
        if (parent != null) {
            parent.removeView(splashView);
        }
        container.addView(splashView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        SplashAdListener target = splashAdListener;
        if (target == null) {
            return;
        }
        BlankAds.post(() -> {
            target.onSplashAdShow(this);
            target.onSplashAdClose(this, CLOSE_TYPE_COUNT_DOWN_OVER);
        });
    }

    // The size of the click-eye window, in dp; the blank ad has none.
    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    public void showSplashClickEyeView(ViewGroup container) {
        SplashClickEyeListener target = clickEyeListener;
        if (target != null) {
            BlankAds.post(target::onSplashClickEyeClose);
        }
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }
}
