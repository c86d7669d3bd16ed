// Part of the stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk): what its blank ads share.
// Callbacks go to the main thread, as the app updates its UI from them.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

final class BlankAds {
    // A click on a blank ad would open a landing page (the SDK's interaction type 3), never a download.
    static final int INTERACTION_TYPE_LANDING_PAGE = 3;

    private BlankAds() {
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    // A blank ad carries no extra information.
    static Map<String, Object> mediaExtraInfo() {
        return new HashMap<>();
    }
}
