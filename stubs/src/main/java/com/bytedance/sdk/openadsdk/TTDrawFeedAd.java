// Stand-in for the Pangle (CSJ) ad SDK's draw (full-screen feed) ad (com.bytedance.sdk.openadsdk.TTDrawFeedAd):
// no registry serves the SDK. A blank self-rendered ad (see TTNativeAd) with no video and no app download.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {

    TTDrawFeedAd(Context context) {
        super(context);
    }

    // The blank ad plays no video, so there is none to interrupt.
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    // The blank ad offers no app download, so it needs no activity for one.
    public void setActivityForDownloadApp(Activity activity) {
    }
}
