// Stand-in for the Pangle (CSJ) ad SDK's self-rendered ad (com.bytedance.sdk.openadsdk.TTNativeAd): no registry
// serves the SDK. The blank ad has empty texts, no images and an empty view; registering the app's views for
// interaction reports the show on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TTNativeAd {
    private final View adView;

    TTNativeAd(Context context) {
        adView = new FrameLayout(context);
    }

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public String getButtonText() {
        return "";
    }

    public String getSource() {
        return "";
    }

    public TTImage getIcon() {
        return null;
    }

    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    public int getInteractionType() {
        return BlankAds.INTERACTION_TYPE_LANDING_PAGE;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return BlankAds.mediaExtraInfo();
    }

    public View getAdView() {
        return adView;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        BlankAds.post(downloadListener::onIdle);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (listener != null) {
            BlankAds.post(() -> listener.onAdShow(this));
        }
    }

    public void destroy() {
        ViewGroup parent = (ViewGroup) adView.getParent();
        if (parent != null) {
            parent.removeView(adView);
        }
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
