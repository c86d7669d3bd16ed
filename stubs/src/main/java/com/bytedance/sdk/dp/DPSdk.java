// Stand-in for the Pangle content SDK's entry point (com.bytedance.sdk.dp.DPSdk): no registry serves the SDK.
// It keeps the config it is given, reports a successful start to its listener on the main thread, and its
// factory makes empty news and draw-video widgets.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class DPSdk {
    private static final IDPWidgetFactory FACTORY = new DPBlankWidgetFactory();

    private static DPSdkConfig config;

    private DPSdk() {
    }

    public static void init(Context context, String appId, DPSdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static void start(StartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onStartComplete(true, ""));
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }
}
