// Stand-in for a Baidu full-screen video ad (com.baidu.mobads.sdk.api.FullScreenVideoAd): no registry serves
// the SDK. A blank ad: load() reports it loaded and its (empty) video cached; show() reports the show, the end
// of the video and the close.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class FullScreenVideoAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String adPlaceId;
    private final FullScreenVideoAdListener listener;
    private final boolean useSurfaceView;
    private String appSid;
    private RequestParameters requestParameters;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener,
                             boolean useSurfaceView) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
        this.useSurfaceView = useSurfaceView;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setRequestParameters(RequestParameters parameters) {
        requestParameters = parameters;
    }

    public void load() {
        mainHandler.post(() -> {
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        mainHandler.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            listener.onAdClose(1f);
        });
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String ecpmLevel) {
        // the stand-in takes part in no auction
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
        // the stand-in takes part in no auction
    }

    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdShow();

        void onAdClick();

        void onAdSkip(float playScale);

        void playCompletion();

        void onAdClose(float playScale);
    }
}
