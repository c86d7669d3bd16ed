// Stand-in for the Pangle short-drama SDK's entry point (com.bytedance.sdk.djx.DJXSdk): no registry serves the
// SDK. It keeps the config it is given and reports a successful start to its listener on the main thread. The
// service answers from a catalogue of dramas in a JSON file (see DJXDramaCatalogue: system
// property "pangle.djx.catalogue"); the factory makes a player that plays nothing (see DJXDramaWidget).
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

public final class DJXSdk {
    private static final DJXDramaCatalogue SERVICE = new DJXDramaCatalogue();
    private static final IDJXWidgetFactory FACTORY = DJXSdk::createDramaWidget;

    private static DJXSdkConfig config;
    private static volatile boolean startSuccess;

    private DJXSdk() {
    }

    public static void init(Context context, String appId, DJXSdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static void start(StartListener listener) {
        post(() -> {
            startSuccess = true;
            listener.onStartComplete(true, "");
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

    // The SDK's answers go to the main thread.
    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }
}
