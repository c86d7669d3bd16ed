/*
 * Shows a Pangle rewarded video in its own activity and runs the caller's callbacks when the ad is
 * shown and when the reward is granted. start() parks the two callbacks in static fields and
 * launches the activity. onCreate moves them into instance fields, clears the statics and asks the
 * ad SDK for a reward video. Once the ad loads, a RewardListener runs onShow when it appears and
 * runs onReward at most once, for a valid reward. A load error, a video error or closing the ad
 * finishes the activity.
 */
package com.hh.pangle.loader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 短剧解锁用的穿山甲激励视频页：展示时回调 onShow，发放奖励时回调 onReward，关闭或失败即结束
 */
public class TTRewardActivity extends Activity {

    /**
     * Hand-off slots between start() and onCreate; a second start() before onCreate overwrites the
     * first caller's callbacks.
     */
    private static Runnable pendingOnShow;
    private static Runnable pendingOnReward;

    private Runnable onShow;
    private Runnable onReward;

    public static void start(Runnable onShow, Runnable onReward) {
        pendingOnShow = onShow;
        pendingOnReward = onReward;
        // Launches from the top activity when there is one; from the application context alone,
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity.
        Activity top = ActivityUtils.getTopActivity();
        Context context = top != null ? top : Utils.getApp();
        Intent intent = new Intent(context, TTRewardActivity.class);
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onShow = pendingOnShow;
        onReward = pendingOnReward;
        // Clearing the statics keeps this launch's callbacks from being picked up by a later
        // launch.
        pendingOnShow = null;
        pendingOnReward = null;
        TTAdSdk.getAdManager().createAdNative(this).loadRewardVideoAd(new AdSlot.Builder().build(),
                new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        finish();
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        ad.setRewardAdInteractionListener(new RewardListener());
                        // Skips showing the ad when the activity is already finishing by the time
                        // the ad loads.
                        if (!isFinishing()) {
                            ad.showRewardVideoAd(TTRewardActivity.this);
                        }
                    }

                    @Override
                    public void onRewardVideoCached() {
                    }

                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ad) {
                    }
                });
    }

    private class RewardListener implements TTRewardVideoAd.RewardAdInteractionListener {
        @Override
        public void onAdShow() {
            if (onShow != null) {
                onShow.run();
            }
        }

        @Override
        public void onAdVideoBarClick() {
        }

        @Override
        public void onAdClose() {
            finish();
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onVideoError() {
            finish();
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,
                                   String errorMsg) {
        }

        @Override
        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            if (isRewardValid && onReward != null) {
                onReward.run();
                // Cleared after running, so a repeated reward callback grants the unlock only
                // once.
                onReward = null;
            }
        }

        @Override
        public void onSkippedVideo() {
        }
    }
}
