// Stand-in for the Pangle (CSJ) ad SDK's feed ad (com.bytedance.sdk.openadsdk.TTFeedAd): no registry serves the
// SDK. A blank self-rendered ad (see TTNativeAd).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTFeedAd extends TTNativeAd {

    TTFeedAd(Context context) {
        super(context);
    }
}
