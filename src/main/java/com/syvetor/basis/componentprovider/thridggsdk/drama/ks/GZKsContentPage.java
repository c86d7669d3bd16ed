package com.syvetor.basis.componentprovider.thridggsdk.drama.ks;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import unnamed.ConfigInfo;
import unnamed.DramaPayload;
import unnamed.KsDrama;

/**
 * Types of the Kuaishou drama content page (tube page and its play page) handed between the
 * content SDK module and the screens that show it.
 */
public final class GZKsContentPage {

    private GZKsContentPage() {
    }

    /** A page created by the content SDK: its fragment and its back handling. */
    public interface PageHolder {
        Fragment getFragment();
    }

    public interface ContentPageProvider extends PageHolder {
        boolean onBackPressed();
    }

    /** The play page loaded for one drama. */
    public interface ContentPage {
        Fragment getFragment();
    }

    /** Tap on a drama of the tube page. */
    public interface TubeChannelListener {
        void onChannelClick(ConfigInfo channel);
    }

    public interface HostFragmentListener extends TubeChannelListener {
    }

    public interface LoadListener extends HostFragmentListener {
    }

    /** Page events of the play page, for the loader. */
    public interface ContentPageListener {
        void onEnter(DramaPayload item);

        void onLeave(DramaPayload item);

        void onPause(DramaPayload item);

        void onResume(DramaPayload item);
    }

    public interface WidgetCallback extends ContentPageListener {
    }

    public interface PageConfig extends WidgetCallback {
    }

    /** Page events of the play page, for the screen. */
    public interface PageListener {
        void onPageEnter(KsDrama ksDrama);

        void onPageLeave(KsDrama ksDrama);

        void onPagePause(KsDrama ksDrama);

        void onPageResume(KsDrama ksDrama);
    }

    /** Video events of the play page. */
    public interface VideoListener {
        void onVideoPlayStart(KsDrama ksDrama);

        void onVideoPlayPaused(KsDrama ksDrama);

        void onVideoPlayResume(KsDrama ksDrama);

        void onVideoPlayCompleted(KsDrama ksDrama);

        void onVideoPlayError(KsDrama ksDrama, int errorCode, int extra);
    }

    public interface DramaInfoCallback extends VideoListener {
    }

    /** Unlock flow of the play page: locked episodes ask the screen for a reward ad. */
    public interface InteractListener {
        void showAdIfNeeded(Activity activity, KsDrama ksDrama, RewardCallback callback);

        boolean isEpisodeLocked(KsDrama ksDrama);

        interface RewardCallback {
            void onRewardArrived();

            void onRewardFail(int code);
        }
    }
}
