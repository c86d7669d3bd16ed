// Stand-in for a Kuaishou content (drama episode) page (com.kwad.sdk.api.KsContentPage): no registry serves
// the SDK. The page is an empty Fragment that plays nothing and reports its lifecycle through the page listener.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeData;

public class KsContentPage {
    private final PageFragment fragment = new PageFragment();

    public Fragment getFragment() {
        return fragment;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void setPageListener(PageListener listener) {
        fragment.pageListener = listener;
    }

    /**
     * The listener is kept but never called, because the empty page plays nothing, unlike the
     * SDK's page, which reports its videos' playback through it.
     */
    public void setVideoListener(VideoListener listener) {
        fragment.videoListener = listener;
    }

    public static class ContentItem {
        public String id = "";
        public int position;
        public long videoDuration;
        public KSTubeData tubeData;
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    /** The empty page: it has no item, so it reports a blank one. */
    public static class PageFragment extends Fragment {
        private final ContentItem item = new ContentItem();
        private PageListener pageListener;
        private VideoListener videoListener;
        private boolean entered;

        @Override
        public void onResume() {
            super.onResume();
            if (pageListener != null) {
                if (!entered) {
                    entered = true;
                    pageListener.onPageEnter(item);
                }
                pageListener.onPageResume(item);
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            if (pageListener != null) {
                pageListener.onPagePause(item);
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (pageListener != null && entered) {
                pageListener.onPageLeave(item);
            }
        }
    }
}
