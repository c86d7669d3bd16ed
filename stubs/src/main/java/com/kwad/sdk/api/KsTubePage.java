// Stand-in for the Kuaishou drama channel page (com.kwad.sdk.api.KsTubePage): no registry serves the SDK.
// The page is an empty Fragment; the drama lists it is asked for are empty.
package com.kwad.sdk.api;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;
import com.kwad.sdk.api.tube.request.KSTubeResult;

import java.util.List;

public class KsTubePage {
    private final Fragment fragment = new Fragment();
    private InteractListener interactListener;

    public Fragment getFragment() {
        return fragment;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void setPageInteractListener(InteractListener listener) {
        interactListener = listener;
    }

    public KsContentPage loadTubeContentPage(KSTubeChannelData channelData) {
        return new KsContentPage();
    }

    /**
     * Both overloads ignore their arguments and answer at once, on the caller's thread, with an
     * empty list, never calling onError, unlike the real page, which fetches dramas from its
     * server.
     */
    public void requestTube(int pageNum, int pageSize, KSTubeLoadListener listener) {
        listener.onSuccess(new KSTubeResult());
    }

    public void requestTube(List<Long> tubeIds, KSTubeLoadListener listener) {
        listener.onSuccess(new KSTubeResult());
    }

    public interface InteractListener {
        boolean isNeedBlock(KsContentPage.ContentItem item);

        void onTubeChannelClick(KSTubeChannelData channelData);

        void showAdIfNeeded(Activity activity, KsContentPage.ContentItem item, RewardCallback callback);
    }

    public interface RewardCallback {
        void onRewardArrived();

        void onRewardFail(int code);
    }
}
