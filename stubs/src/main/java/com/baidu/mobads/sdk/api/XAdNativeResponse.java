// Stand-in for the Baidu ad SDK's native ad (com.baidu.mobads.sdk.api.XAdNativeResponse): no registry serves
// the SDK. A blank ad: no texts, images or video; registering views for interaction reports the exposure.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XAdNativeResponse implements NativeResponse {
    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    @Override
    public String getBaiduLogoUrl() {
        return "";
    }

    @Override
    public String getBrandName() {
        return "";
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getAdActionType() {
        return 1;
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    @Override
    public String getAppVersion() {
        return "";
    }

    @Override
    public String getPublisher() {
        return "";
    }

    @Override
    public String getAppPermissionLink() {
        return "";
    }

    @Override
    public String getAppPrivacyLink() {
        return "";
    }

    @Override
    public String getECPMLevel() {
        return "";
    }

    @Override
    public void biddingSuccess(String ecpmLevel) {
        // the stand-in takes part in no auction
    }

    @Override
    public void biddingFail(String reason, HashMap<String, Object> info) {
        // the stand-in takes part in no auction
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onADExposed);
        }
    }

    @Override
    public void recordImpression(View view) {
        // nothing to count for a blank ad
    }

    public void preloadVideoMaterial() {
        // a blank ad has no video to fetch
    }
}
