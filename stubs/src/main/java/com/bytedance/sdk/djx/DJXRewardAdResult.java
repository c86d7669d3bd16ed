// Stand-in for the Pangle short-drama SDK's reward result (com.bytedance.sdk.djx.DJXRewardAdResult): no
// registry serves the SDK. Whether the app's unlock ad earned its reward.
package com.bytedance.sdk.djx;

public class DJXRewardAdResult {
    private final boolean verify;

    public DJXRewardAdResult(boolean verify) {
        this.verify = verify;
    }

    public boolean isVerify() {
        return verify;
    }
}
