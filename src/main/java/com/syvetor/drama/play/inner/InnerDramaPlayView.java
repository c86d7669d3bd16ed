/*
 * Shows a list of episodes as ViewPager2 pages and plays them with one shared InnerVideoView,
 * which is moved into whichever page becomes current. Public methods take 1-based episode numbers,
 * while pages and currentIndex are 0-based. Swiped and programmatic page changes both pass through
 * onPageSelected, which posts a delayed playEpisode. The player's state listener reports to the
 * ControlCallBack and moves to the next page on one state. The flags isPaused, isSwitching and
 * isEpisodeChanging are set around pause, resume and start calls so that listener knows which
 * notifications to suppress. PreloadManager tasks are paused while the pager moves and cancelled
 * on detach.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;
import com.syvetor.drama.play.inner.videocontroller.InnerVideoController;
import xyz.doikki.videoplayer.player.BaseVideoView;

import java.util.ArrayList;
import java.util.List;

import unnamed.EpisodeListItem;
import unnamed.PlayRecordHelper;
import unnamed.PreloadManager;
import unnamed.StringDecoder;
import unnamed.VideoViewUtils;

public class InnerDramaPlayView extends FrameLayout {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + InnerDramaPlayView.class.getSimpleName();

    private ViewPager2 viewPager;

    /**
     * Backing list handed to the adapter by reference, so setVideoList refills this same instance
     * instead of replacing it.
     */
    private final List<EpisodeListItem> videoList = new ArrayList<>();
    private InnerVideoVPAdapter adapter;
    private RecyclerView recyclerView;
    private InnerVideoView videoView;
    private InnerVideoController videoController;
    private PreloadManager playHelper;
    private EpisodeListItem currentVideo;
    /**
     * 0-based page of the episode now in the player; it is only updated once playEpisode finds and
     * fills that page.
     */
    private int currentIndex;

    private ControlCallBack controlCallBack;
    /**
     * Set by pause2 and cleared by play; if the player reaches the playing state while this is
     * set, the listener pauses it again.
     */
    private boolean isPaused = false;
    /**
     * True only while restartVideo calls resume, so a playing-state notification raised then does
     * not reach the callback.
     */
    private boolean isSwitching;
    /**
     * True only around the pause in switchEpisode, so the listener does not report that pause as a
     * completed episode.
     */
    private boolean isEpisodeChanging;

    public interface ControlCallBack {

        boolean hasNextEpisode(int nextEpisode);

        void onVideoCompleted(int mCurrentEpisode);

        void onEpisodeSwitched(int mCurrentEpisode);

        void onEpisodeSelected(int position);

        void postToEpisode(int nextEpisode, Runnable runnable);

        void onVideoPrepared(int mCurrentEpisode);

        void onVideoError(int mCurrentEpisode);

        void onVideoPlaying(int mCurrentEpisode);
    }


    public InnerDramaPlayView(@NonNull Context context) {
        this(context, null);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.gz_inner_drama_play_view, this);

        playHelper = PreloadManager.getInstance(context);

        initViewPager();

        initVideoView();
    }


    /**
     * Delays work by 100 ms so it runs after pending layout or page changes; it posts on the inner
     * RecyclerView and falls back to the pager when that is null.
     */
    private void postDelayedTask(Runnable task) {
        if (recyclerView != null) recyclerView.postDelayed(task, 100);
        else viewPager.postDelayed(task, 100);
    }

    public void resume() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        videoView.stopPlayback();
        videoView.release();
    }

    public void setOnVideoClickListener(View.OnClickListener onClickListener) {
        videoView.setOnClickListener(onClickListener);
    }

    public void play() {
        StringDecoder.decode(new byte[]{}, new byte[]{});

        isPaused = false;

        videoView.resume();
        if (!videoView.isInPlaybackState()) videoView.replay();
    }

    public long getDuration() {
        return videoView.getDuration();
    }

    public void seekTo(long l) {
        videoView.seekTo(l);
    }

    public void pause2() {
        StringDecoder.decode(new byte[]{}, new byte[]{});

        isPaused = true;

        videoView.pause();
    }

    /**
     * Refills the list and then, after the delay that lets the adapter lay out pages, opens the
     * page for the given 1-based episode.
     */
    public void setVideoList(List<EpisodeListItem> videos, int currentEpisode) {
        videoList.clear();
        videoList.addAll(videos);
        adapter.notifyDataSetChanged();

        postDelayedTask(() -> scrollToPreviousPage(currentEpisode));
    }

    /**
     * Converts a 1-based episode to its page, clamping to 0; episode 3 opens page 2. Page 0 is
     * played directly because onPageSelected ignores the page already equal to currentIndex, which
     * starts at 0.
     */
    private void scrollToPreviousPage(int mCurrentEpisode) {
        int index = mCurrentEpisode - 1;
        index = index < 0 ? 0 : index;
        if (index == 0) playEpisode(0);
        else viewPager.setCurrentItem(index, false);
    }

    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public void setControlCallBack(ControlCallBack mControlCallback) {
        controlCallBack = mControlCallback;
    }

    /**
     * Pausing with isEpisodeChanging set keeps the listener from firing onVideoCompleted; the
     * actual switch runs after the post delay.
     */
    public void switchEpisode(int mCurrentEpisode) {
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + mCurrentEpisode;
        if (videoView.isPlaying()) {
            isEpisodeChanging = true;
            videoView.pause();
            isEpisodeChanging = false;
        }
        postDelayedTask(() -> switchToEpisode(mCurrentEpisode));
    }

    /**
     * When the target is already the current page, scrolling would not select anything, so the
     * player is resumed or replayed in place. Otherwise the pager jump triggers onPageSelected
     * and, later, playEpisode.
     */
    private void switchToEpisode(int mCurrentEpisode) {
        int position = mCurrentEpisode - 1;
        if (currentIndex == position) {
            isPaused = false;
            if (videoView.isInPlaybackState()) videoView.resume();
            else videoView.replay();
            return;
        }
        position = position < 0 ? 0 : position;
        if (videoView.isInPlaybackState())
            videoView.resume();
        viewPager.setCurrentItem(position, false);
    }

    /**
     * Converts the 0-based currentIndex back to a 1-based episode; index 0 gives episode 1.
     */
    public int getCurrentEpisode() {
        return currentIndex + 1;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any preload work still running for this view.
        playHelper.cancelAll();
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.video_vp);
        // Keeps one neighbouring page on each side laid out, so playEpisode can find the target
        // among the RecyclerView's attached children.
        viewPager.setOffscreenPageLimit(1);
        adapter = new InnerVideoVPAdapter(videoList);
        viewPager.setAdapter(adapter);
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            // Direction of the latest drag, passed to the preload manager so it can favour pages
            // in that direction.
            private boolean isScrollTowardBack;
            private int dragStartPage;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

                // Remembers the page a drag began on, as the reference for working out the
                // direction.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) dragStartPage = viewPager.getCurrentItem();

                // Preloading resumes only when the pager settles and is paused during any drag or
                // settle. currentIndex still holds the old page at this point.
                if (state == ViewPager2.SCROLL_STATE_IDLE) playHelper.resumeTasks(currentIndex, isScrollTowardBack);
                else playHelper.pauseTasks(currentIndex, isScrollTowardBack);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // position is the page at the leading edge of the scroll, so dragging back from
                // page 3 gives 2 and sets the flag. A forward drag keeps 3 until the pager lands
                // on 4, which clears it.
                if (position != dragStartPage) isScrollTowardBack = position < dragStartPage;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Skips reselection of the page already playing, for example the initial page 0.
                if (position == currentIndex) return;
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        if (controlCallBack != null) controlCallBack.onEpisodeSelected(position + 1);
                        playEpisode(position);
                    }
                });
            }
        });

        // The pager's first child is its internal RecyclerView, whose attached children are
        // searched in playEpisode.
        recyclerView = (RecyclerView) viewPager.getChildAt(0);
    }

    /**
     * Finds the attached page whose holder position matches, then moves the shared player into it.
     * If that page is not laid out yet, nothing plays and currentIndex keeps its old value.
     */
    private void playEpisode(int episode) {
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + episode;
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {

            View view = recyclerView.getChildAt(i);
            // Each page's root view must carry its ViewHolder as its tag, or this cast fails.
            InnerVideoVPAdapter.ViewHolder cvh = (InnerVideoVPAdapter.ViewHolder) view.getTag();

            str = StringDecoder.decode(new byte[]{}, new byte[]{}) + cvh.position;
            if (cvh.position != episode) continue;

            // The player is released and detached first, because a view can have only one parent.
            videoView.release();
            VideoViewUtils.removeFromParent(videoView);

            currentVideo = videoList.get(episode);
            String playUrl = playHelper.getFilePath(currentVideo.url);

            str = StringDecoder.decode(new byte[]{}, new byte[]{}) + episode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentVideo.url;
            str = StringDecoder.decode(new byte[]{}, new byte[]{}) + episode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + playUrl;

            videoView.setUrl(playUrl);
            // Inserted at index 0 so the player sits beneath any other views in the page
            // container.
            cvh.playerContainer.addView(videoView, 0);

            // When the callback says a following episode exists, it decides when to start through
            // postToEpisode and restartVideo; otherwise playback starts at once.
            if (controlCallBack != null && controlCallBack.hasNextEpisode(episode + 1)) {
                controlCallBack.postToEpisode(episode + 1, () -> restartVideo());
            } else {
                isSwitching = false;
                videoView.start();
            }

            currentIndex = episode;
            break;
        }
    }

    private void restartVideo() {
        isPaused = false;
        isSwitching = true;

        videoView.resume();

        isSwitching = false;
        videoView.start();
    }

    private void initVideoView() {
        videoController = new InnerVideoController(getContext());
        videoController.initComponents();

        videoView = new InnerVideoView(getContext());
        videoView.setLooping(false);
        videoView.setScreenScaleType(5);
        videoView.setVideoController(videoController);
        videoView.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {

            private void scrollToPage(int nextEpisode) {
                viewPager.setCurrentItem(nextEpisode, true);
            }

            @Override
            public void onPlayStateChanged(int playState) {
                // Converts the 0-based index to the 1-based number the callback expects.
                int mCurrentEpisode = currentIndex + 1;
                switch (playState) {

                    case -1:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (currentVideo != null) PlayRecordHelper.handlePlayError(getContext(), currentVideo.url);
                        if (controlCallBack != null) controlCallBack.onVideoError(mCurrentEpisode);
                        return;

                    case 0:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return;

                    case 1:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 2:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Honours a pause2 request that arrived before the player reached this
                        // state, and consumes the flag.
                        if (isPaused) {
                            videoView.pause();
                            isPaused = false;
                            return;
                        }
                        if (isSwitching) return;
                        if (controlCallBack != null) controlCallBack.onVideoPlaying(mCurrentEpisode);
                        if (controlCallBack != null) controlCallBack.onVideoPrepared(mCurrentEpisode);
                        break;
                    case 4:
                        StringDecoder.decode(new byte[]{}, new byte[]{});

                        if (isPaused) isPaused = false;

                        //因为切集也会触发这个回调方法，所以需要区分一下
                        if (!isEpisodeChanging && controlCallBack != null) {
                            controlCallBack.onVideoCompleted(mCurrentEpisode);
                        }
                        break;

                    case 5:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        int listSize = videoList.size();
                        // The 1-based current episode equals the 0-based index of the next page:
                        // from page 2 it scrolls to page 3, and only when the list holds more than
                        // 3 items.
                        int nextEpisode = mCurrentEpisode;
                        if (listSize > nextEpisode)
                            postDelayedTask(() -> scrollToPage(nextEpisode));
                        if (controlCallBack != null) controlCallBack.onEpisodeSwitched(mCurrentEpisode);

                        break;

                    case 6:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 7:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {
            }
        });
    }
}
