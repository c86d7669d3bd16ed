// Stand-in for the Baidu content SDK's list loader (com.baidu.mobads.sdk.api.NativeCPUManager): no registry
// serves the SDK. Every page it is asked for is empty.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String appsid;
    private final CPUAdListener listener;
    private int pageSize;
    private int requestTimeoutMillis;
    private CPUAdRequest requestParameter;

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.context = context;
        this.appsid = appsid;
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestTimeoutMillis(int millis) {
        requestTimeoutMillis = millis;
    }

    public void setRequestParameter(CPUAdRequest request) {
        requestParameter = request;
    }

    /**
     * Unlike the Baidu SDK, which fetches a content page over the network, this ignores its
     * arguments and the page size and always answers an empty list, never onAdError.
     */
    public void loadAd(int pageIndex, int channelId, boolean isShowAd) {
        mainHandler.post(() -> listener.onAdLoaded(new ArrayList<>()));
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String message, int code);

        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener listener);

        void onExitLp();
    }

    public interface DataPostBackListener {
    }
}
