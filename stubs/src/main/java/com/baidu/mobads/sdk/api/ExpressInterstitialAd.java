// Stand-in for a Baidu interstitial ad (com.baidu.mobads.sdk.api.ExpressInterstitialAd): no registry serves
// the SDK. A blank ad: load() reports it loaded and cached; show() reports the exposure, then the close.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class ExpressInterstitialAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String adPlaceId;
    private ExpressInterstitialListener listener;
    private String appSid;
    private RequestParameters requestParameters;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
        requestParameters = parameters;
    }

    /**
     * Unlike the Baidu SDK, which fetches an ad over the network and may call onAdFailed or
     * onNoAd, this load makes no request and always reports success.
     */
    public void load() {
        mainHandler.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onADLoaded();
                listener.onAdCacheSuccess();
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onADExposed();
                listener.onAdClose();
            }
        });
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
        // the stand-in takes part in no auction
    }
}
