// Stand-in for the Pangle (CSJ) ad SDK's template ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd): no
// registry serves the SDK. The blank ad's view is an empty layout: render reports it rendered, and the show is
// reported once that view is attached to a window (banner, feed and draw ads) or when shown as an
// interstitial, which then reports its close too. Callbacks run on the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

public class TTNativeExpressAd {
    private final View expressView;
    private ExpressAdInteractionListener listener;
    private boolean showReported;

    TTNativeExpressAd(Context context) {
        expressView = new FrameLayout(context);
        expressView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                reportShow();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    public Map<String, Object> getMediaExtraInfo() {
        return BlankAds.mediaExtraInfo();
    }

    public View getExpressAdView() {
        return expressView;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        BlankAds.post(downloadListener::onIdle);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    // The blank ad has no dislike menu for the user to open.
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    // The blank ad plays no video, so there is none to interrupt.
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public void render() {
        BlankAds.post(() -> {
            ExpressAdInteractionListener target = listener;
            if (target != null) {
                target.onRenderSuccess(expressView, expressView.getWidth(), expressView.getHeight());
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        BlankAds.post(() -> {
            reportShow();
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
    }

    public void destroy() {
        ViewGroup parent = (ViewGroup) expressView.getParent();
        if (parent != null) {
            parent.removeView(expressView);
        }
        listener = null;
    }

    private void reportShow() {
        if (showReported || listener == null) {
            return;
        }
        showReported = true;
        listener.onAdShow(expressView, BlankAds.INTERACTION_TYPE_LANDING_PAGE);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
