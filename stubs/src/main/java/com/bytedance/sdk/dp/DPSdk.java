// Stand-in for the Pangle content SDK's entry point (com.bytedance.sdk.dp.DPSdk): no registry serves the SDK.
// init keeps the app id; start reports to its listener on the main thread (success once an app id was given);
// the factory makes empty news and draw-video widgets.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class DPSdk {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final IDPWidgetFactory FACTORY = new DPBlankWidgetFactory();

    private static volatile String appId;

    private DPSdk() {
    }

    public static void init(Context context, String id, DPSdkConfig config) {
        appId = id;
    }

    public static void start(StartListener listener) {
        String id = appId;
        MAIN.post(() -> {
            if (TextUtils.isEmpty(id)) {
                listener.onStartComplete(false, "DPSdk.init was not called with an app id");
            } else {
                listener.onStartComplete(true, "");
            }
        });
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }
}
