// Stand-in for the Pangle short-drama SDK's entry point (com.bytedance.sdk.djx.DJXSdk): no registry serves the
// SDK. init keeps the app id; start reports to its listener on the main thread (success once an app id was
// given). The service answers from a catalogue of dramas in a JSON file (see DJXDramaCatalogue: system
// property "pangle.djx.catalogue"); the factory makes a player that plays nothing (see DJXDramaWidget).
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

public final class DJXSdk {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final DJXDramaCatalogue SERVICE = new DJXDramaCatalogue();
    private static final IDJXWidgetFactory FACTORY = DJXSdk::createDramaWidget;

    private static volatile String appId;
    private static volatile boolean startSuccess;

    private DJXSdk() {
    }

    public static void init(Context context, String id, DJXSdkConfig config) {
        appId = id;
    }

    public static void start(StartListener listener) {
        String id = appId;
        MAIN.post(() -> {
            startSuccess = !TextUtils.isEmpty(id);
            if (startSuccess) {
                listener.onStartComplete(true, "");
            } else {
                listener.onStartComplete(false, "DJXSdk.init was not called with an app id");
            }
        });
    }

    public static boolean isStartSuccess() {
        return startSuccess;
    }

    public static IDJXService service() {
        return SERVICE;
    }

    public static IDJXWidgetFactory factory() {
        return FACTORY;
    }

    private static IDJXWidget createDramaWidget(DJXWidgetDramaDetailParams params) {
        return new DJXDramaWidget(SERVICE.find(params.getDramaId()), params);
    }

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }
}
