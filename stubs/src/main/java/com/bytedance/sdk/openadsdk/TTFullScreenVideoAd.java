// Stand-in for the Pangle (CSJ) ad SDK's full-screen video (com.bytedance.sdk.openadsdk.TTFullScreenVideoAd):
// no registry serves the SDK. Showing the blank ad reports, on the main thread, the show, the end of the video
// and the close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.Map;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return BlankAds.mediaExtraInfo();
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        BlankAds.post(downloadListener::onIdle);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        FullScreenVideoAdInteractionListener target = listener;
        if (target == null) {
            return;
        }
        BlankAds.post(() -> {
            target.onAdShow();
            target.onVideoComplete();
            target.onAdClose();
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
