// Stand-in for the Pangle (CSJ) ad SDK's entry point (com.bytedance.sdk.openadsdk.TTAdSdk): no registry serves
// the SDK. init keeps the configuration; start reports success to its callback once an app id was given.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public final class TTAdSdk {
    private static final int ERROR_NOT_INITIALISED = 4000;

    private static volatile TTAdConfig config;
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        TTAdConfig current = config;
        BlankAds.post(() -> {
            if (current != null && !TextUtils.isEmpty(current.getAppId())) {
                callback.success();
            } else {
                callback.fail(ERROR_NOT_INITIALISED, "TTAdSdk.init was not called with an app id");
            }
        });
    }

    // Later settings keep the app id given at init.
    public static void updateAdConfig(TTAdConfig adConfig) {
        TTAdConfig current = config;
        String appId = adConfig.getAppId() != null || current == null ? adConfig.getAppId() : current.getAppId();
        config = new TTAdConfig(appId, adConfig.getData());
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    public interface Callback {
        void success();

        void fail(int code, String message);
    }
}
