// Stand-in for the Pangle short-drama SDK's unlock listener
// (com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener): no registry serves the SDK. The player
// asks the app here to unlock a locked episode: unlockFlowStart, then (ad method) showCustomAd, then
// unlockFlowEnd with no error status on success.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

public interface IDJXDramaUnlockListener {

    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, Object> data);

    void showCustomAd(DJXDrama drama, CustomAdCallback callback);

    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus errorStatus, Map<String, Object> data);

    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo unlockInfo);
    }

    interface CustomAdCallback {
        void onShow(String adId);

        void onRewardVerify(DJXRewardAdResult result);
    }

    enum UnlockErrorStatus {
        // The app answered the unlock request with a cancel.
        UNLOCK_CANCELLED,
        // The app's unlock ad earned no reward.
        REWARD_NOT_VERIFIED
    }
}
