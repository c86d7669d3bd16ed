// Stand-in for the Pangle (CSJ) ad SDK's rewarded video (com.bytedance.sdk.openadsdk.TTRewardVideoAd): no
// registry serves the SDK. Showing the blank ad reports, on the main thread, the show, the end of the video,
// the reward (verified, basic reward type 0) and the close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public class TTRewardVideoAd {
    private static final long VALIDITY_MILLIS = 60 * 60 * 1000L;
    private static final int REWARD_TYPE_BASIC = 0;

    private final long expirationTimestamp = System.currentTimeMillis() + VALIDITY_MILLIS;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return BlankAds.mediaExtraInfo();
    }

    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        BlankAds.post(downloadListener::onIdle);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener target = listener;
        if (target == null) {
            return;
        }
        BlankAds.post(() -> {
            target.onAdShow();
            target.onVideoComplete();
            target.onRewardVerify(true, 0, "", 0, "");
            target.onRewardArrived(true, REWARD_TYPE_BASIC, new Bundle());
            target.onAdClose();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,
                            String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
