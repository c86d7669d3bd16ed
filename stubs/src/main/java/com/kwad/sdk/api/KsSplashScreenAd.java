// Stand-in for a Kuaishou splash ad (com.kwad.sdk.api.KsSplashScreenAd): no registry serves the SDK.
// A blank ad: its view is empty; once attached to a window it reports the show, then the end of the show.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class KsSplashScreenAd {
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View view = new FrameLayout(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private boolean shown;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown || listener == null) {
                    return;
                }
                shown = true;
                listener.onAdShowStart();
                new Handler(Looper.getMainLooper()).post(listener::onAdShowEnd);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
