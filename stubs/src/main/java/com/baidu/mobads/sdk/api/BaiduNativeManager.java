// Stand-in for the Baidu ad SDK's feed loader (com.baidu.mobads.sdk.api.BaiduNativeManager): no registry
// serves the SDK. Each load delivers one blank ad through the given listener on the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String adPlaceId;
    private final boolean cacheVideo;
    private String appSid;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this(context, adPlaceId, false);
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.cacheVideo = cacheVideo;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    /**
     * Unlike the Baidu SDK, which requests ads over the network and may answer onNoAd or
     * onNativeFail, this and loadExpressAd ignore the parameters and always post one blank ad.
     */
    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        mainHandler.post(() -> listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse())));
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        mainHandler.post(() -> listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context))));
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
