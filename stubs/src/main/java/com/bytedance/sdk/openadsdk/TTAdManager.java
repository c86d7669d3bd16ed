// Stand-in for the Pangle (CSJ) ad SDK's ad manager (com.bytedance.sdk.openadsdk.TTAdManager): no registry
// serves the SDK. The stand-in takes part in no bidding, so it has no bidding token to give.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType) {
        return "";
    }
}
