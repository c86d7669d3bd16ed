// Stand-in for the Baidu content SDK's news page (com.baidu.mobads.sdk.api.CpuAdView): no registry serves the
// SDK. The page is an empty view: asked for its data, it reports that there is none.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import java.util.Map;

public class CpuAdView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String appsid;
    private final int channelId;
    private final CPUWebAdRequestParam requestParam;
    private final CpuAdViewInternalStatusListener listener;

    public CpuAdView(Context context, String appsid, int channelId, CPUWebAdRequestParam requestParam,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.appsid = appsid;
        this.channelId = channelId;
        this.requestParam = requestParam;
        this.listener = listener;
    }

    public void requestData() {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.loadDataError("no content");
            }
        });
    }

    public void onResume() {
        // nothing plays on an empty page
    }

    public void onPause() {
        // nothing plays on an empty page
    }

    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        return false;
    }

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String message);

        void onAdImpression(String impressionAdNums);

        void onContentImpression(String impressionContentNums);

        void onAdClick();

        void onContentClick();

        void onLpContentStatus(Map<String, Object> data);

        void onExitLp();
    }
}
