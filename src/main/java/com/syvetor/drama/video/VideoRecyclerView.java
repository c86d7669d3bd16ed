/*
 * Shows a vertical, page-by-page list of short videos inside a pull-to-refresh layout, with a
 * single shared player that is moved into whichever page is selected. The constructor reads
 * settings from the init bean, builds the list, adapter and player, then restores a saved list of
 * unanswered items or fetches a first batch from the network. Page changes come from swipes
 * reported by the layout manager or from commands. Each one pauses the old holder, starts playback
 * in the new holder and then runs onPageChanged, which builds action beans through getVideoOrder.
 * Two lock-guarded linked lists cap recent ids and resume records at 100 entries, and lifecycle
 * calls pause, resume, persist and release the player.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ColorUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.model.DramaNetModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BooleanCallback;
import unnamed.DebugConfig;
import unnamed.StringDecoder;
import unnamed.PreloadManager;
import unnamed.MainThreadPoster;
import unnamed.AppUtils2;
import unnamed.SharedPrefsHelper;
import unnamed.PageSelectListener;
import unnamed.PlayerUtils2;
import unnamed.ToastHelper;
import unnamed.Callbacks;
import unnamed.TouchDispatcher;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class VideoRecyclerView extends SwipeRefreshLayout implements TouchDispatcher, MyVideoView.OnStateChangeListener,
        MyVideoView.OnInfoListener, PageSelectListener {

    /**
     * Owns videoList, the backing data that nearly every method here reads by adapter position,
     * usually after a bounds check against its size.
     */
    private ListVideoAdapter listVideoAdapter;
    private RecyclerView mRecyclerView;
    /**
     * One player instance for all pages; startPlayVideo releases it, detaches it and re-adds it to
     * the selected holder's container.
     */
    private MyVideoView<AndroidMediaPlayer> mVideoView;
    private TikTokController mController;
    private WebView webView;
    /**
     * Taken from the init bean and set to false on the first successful fetch.
     */
    private boolean isNewly;
    /**
     * Set once the first automatic resume of page 0 has run; until then onResume does nothing.
     */
    private boolean isLaunchStatus;
    /**
     * Holds at most 100 ids with the oldest dropped first, and is read and written only under
     * recentVideoIdLock.
     */
    private final LinkedList<Integer> recentVideoIds = new LinkedList<>();//最近获取的视频ID列表
    private final Object recentVideoIdLock = new Object();

    /**
     * Records are matched by exam id string in getVideoOrder, trimmed from the head there and from
     * the tail by removeLastIntervalResumeIds, always under alreadyResumeVideoIdLock.
     */
    private final LinkedList<AlreadyResumeVideoBean> alreadyResumeVideoBeanList = new LinkedList<>();//已经恢复视频的列表
    private final Object alreadyResumeVideoIdLock = new Object();
    private boolean isSaveList;//是否保存未答题列表
    /**
     * When true, onInitComplete resumes returnPos instead of page 0 and then clears the flag.
     */
    private boolean isScrollReturn;
    /**
     * -1 means no page has been selected yet; onPageChanged treats a lastPos of -1 as the first
     * selection.
     */
    private int mCurPos = -1;
    private int returnPos = 0;

    /**
     * Number of question items (type 1) that getReturnPos counts, and the number of records
     * removeLastIntervalResumeIds drops.
     */
    private int answerInterval;

    /**
     * Set by onPause and cleared by onResume once launched; while it is set, a player that reaches
     * state 3 is paused again.
     */
    private boolean isOnPause;
    /**
     * resumeVideo resumes the player only while this is true; setVideoShow toggles it.
     */
    private boolean isVideoShow = true;
    /**
     * Keeps requestData to one fetch at a time; it is cleared in the success, error and exception
     * paths.
     */
    private boolean isRequestData;
    /**
     * Set by enterVideo once its action bean is built, and cleared after another action bean is
     * built in player state -1 or 3.
     */
    private boolean waitPlayVideo = false;
    private int waitPlayVideoPos = 0;

    /**
     * Callbacks parked by adapter position until getVideoOrder can answer them; only getVideoOrder
     * adds entries here.
     */
    private final Map<Integer, List<BooleanCallback<Long>>> waitgetVideoOrder = new HashMap<>();

    /**
     * The init bean supplies the interval and flags; initView runs all setup and the first data
     * load, so a network request can start during construction.
     */
    public VideoRecyclerView(@NonNull Context context, @NonNull VideoInitBean videoInitBean) {
        super(context);
        setBackgroundColor(getResources().getColor(R.color.transparent, null));
        initView(webView, videoInitBean);
    }

    private void addRecyclerView() {
        // The list is created in code and fills this layout, becoming the scrolling child that the
        // refresh layout wraps.
        mRecyclerView = new RecyclerView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(mRecyclerView, params);
    }

    /**
     * 在已恢复列表中查找选中的视频
     */
    private void addResumeBean(int lastPos, int selectPos) {
        if (selectPos < 0 || selectPos >= listVideoAdapter.videoList.size()) {
            return;
        }
        if (lastPos == -1) {
            return;
        }
        int examId = listVideoAdapter.videoList.get(selectPos).getExamId();
        synchronized (alreadyResumeVideoIdLock) {
            Iterator<AlreadyResumeVideoBean> iterator = alreadyResumeVideoBeanList.iterator();
            // Ids are compared as strings, so exam id 42 matches a record whose id string is "42".
            while (iterator.hasNext() && !Objects.equals(iterator.next().getExamIdString(), String.valueOf(examId))) {
            }
        }
    }

    /**
     * Reached through the adapter's answer click listener. Index 1 is clicked when answer 0 is not
     * flagged correct, otherwise index 0, so with two answers the correct one is clicked. The
     * answers list must hold at least two entries whenever the first is not correct. An action
     * bean is then built for waitPlayVideoPos with a callback that ignores it.
     */
    private void callBackVideoAnswerToWebView(VideoShowBean videoShowBean, boolean canAnswer, boolean isShowFinger, boolean isSkipReward) {
        int answerIndex;//要点击的答案index
        if (!videoShowBean.getAnswerVos().get(0).isCorrect()) {
            answerIndex = 1;
        } else {
            answerIndex = 0;
        }
        videoShowBean.getAnswerVos().get(answerIndex).click();
        getVideoActionBean(waitPlayVideoPos, new BooleanCallback<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean videoActionBean) {
            }
        });
    }

    /**
     * The waiting flag and position are set only when the action bean arrives, which can be later
     * than this call if getVideoOrder parks the callback.
     */
    private void enterVideo(int position) {
        getVideoActionBean(position, new BooleanCallback<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean videoActionBean) {
                waitPlayVideo = true;
                waitPlayVideoPos = position;
            }
        });
    }

    /**
     * When isSaveList is set, a saved list of unanswered items is parsed from app preferences,
     * inserted at the front of the adapter, and checkAndAddInfoAd(1, 1) is called on the adapter.
     * If the list is still empty afterwards, an initial-page fetch is started.
     */
    private void getData() {

        //读取保存的未答题视频列表
        if (isSaveList) {
            String strList = SharedPrefsHelper.getAppPrefs(AppUtils2
                    .getApplication()).getString(StringDecoder
                    .decode(new byte[]{}, new byte[]{}), "");
            // A missing or empty saved string skips parsing, and a null parse result is skipped
            // too.
            if (!TextUtils.isEmpty(strList)) {
                List<VideoShowBean> videoShowBeanList = JSON.parseArray(strList, VideoShowBean.class);
                if (videoShowBeanList != null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    videoShowBeanList.size();
                    listVideoAdapter.videoList.addAll(videoShowBeanList);
                    listVideoAdapter.notifyItemRangeInserted(0,videoShowBeanList.size());
                    listVideoAdapter.checkAndAddInfoAd(1, 1);
                }
            }
        }

        // Runs whether or not a restore was tried, so a disabled, empty or unparsable restore
        // falls back to the network.
        if (listVideoAdapter.videoList.isEmpty()) {
            requestData(true);
        }
    }

    /**
     * The ids are copied into a new array under the lock, so the caller gets a snapshot that later
     * additions don't touch.
     */
    private JSONArray getIdsJsonArray() {
        synchronized (recentVideoIdLock) {
            return new JSONArray(recentVideoIds);
        }
    }

    /**
     * @param selectedPosition 选中的位置
     */
    private int getReturnPos(int selectedPosition) {
        int count = 0;
        int returnPos = -1;
        for (int position = selectedPosition - 1; position >= 0; position--) {
            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(position);
            if (videoShowBean.getType() != 1) {
                continue;
            }
            if (videoShowBean.isAlreadyAnswer()) {
                return returnPos;
            }
            count += 1;
            if (count >= answerInterval) {
                returnPos = selectedPosition - count;
            }
        }
        return returnPos;
    }

    /**
     * Waits for the order timestamp, then builds the bean from the item at position, with a
     * negative position clamped to 0. A position past the end gives a null hasAd and an empty exam
     * id. A negative position gets timestamp 0 from getVideoOrder but still uses item 0's data.
     */
    private void getVideoActionBean(final int position, BooleanCallback<VideoActionBean> callback) {
        getVideoOrder(position, new BooleanCallback<Long>(){
            @Override
            public void onResult(Long timestamp) {
                int lastAnswerPos = position;
                if (position < 0) {
                    lastAnswerPos = 0;
                }
                String lastSceneCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                String nextSceneCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                Boolean hasAd;
                String examId;
                if (lastAnswerPos < listVideoAdapter.videoList.size()) {
                    VideoShowBean currentVideo = listVideoAdapter.videoList.get(lastAnswerPos);
                    // The same prefixed exam id fills both the last and next exam fields of the
                    // bean.
                    examId = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentVideo.getExamId();
                    hasAd = currentVideo.getHasAd();
                } else {
                    hasAd = null;
                    examId = "";
                }
                VideoActionBean videoActionBean = new VideoActionBean(lastSceneCode, examId, nextSceneCode, examId,
                        timestamp, hasAd);
                callback.onResult(videoActionBean);
            }
        });
    }

    /**
     * 已恢复的视频直接回调其时间，否则加入等待列表
     */
    private void getVideoOrder(int position, BooleanCallback<Long> callback) {
        if (position < 0 || position >= listVideoAdapter.videoList.size()) {
            callback.onResult(0L);
            return;
        }

        synchronized (alreadyResumeVideoIdLock) {
            // Only one oldest record is dropped per call, and only once 100 or more are held.
            if (alreadyResumeVideoBeanList.size() >= 100) {
                alreadyResumeVideoBeanList.removeFirst();
            }

            int examId = listVideoAdapter.videoList.get(position).getExamId();

            AlreadyResumeVideoBean alreadyResumeVideoBean = null;
            for (AlreadyResumeVideoBean resumeVideoBean : alreadyResumeVideoBeanList) {
                if (Objects.equals(resumeVideoBean.getExamIdString(), String.valueOf(examId))) {
                    alreadyResumeVideoBean = resumeVideoBean;
                    break;
                }
            }

            if (alreadyResumeVideoBean == null) {
                List<BooleanCallback<Long>> waitList;
                // A missing key and a key mapped to null both get a fresh list, so the add below
                // never runs on null.
                if (!waitgetVideoOrder.containsKey(position)) {
                    waitList = new ArrayList<>();
                    waitgetVideoOrder.put(position, waitList);
                } else {
                    waitList = waitgetVideoOrder.get(position);
                    if (waitList == null) {
                        waitList = new ArrayList<>();
                        waitgetVideoOrder.put(position, waitList);
                    }
                }
                waitList.add(callback);
            } else {
                callback.onResult(alreadyResumeVideoBean.getTimestamp());
            }
        }
    }

    /**
     * The player factory and log setting are applied to the global VideoViewManager config before
     * the view is constructed, so the new view is created after they are in place.
     */
    private void initMyVideoView() {
        VideoViewConfig config = VideoViewConfig.newBuilder()
                .setLogEnabled(DebugConfig.isLogEnabled())
                .setPlayerFactory(IjkPlayerFactory.create())
                .build();
        VideoViewManager.setConfig(config);
        mVideoView = new MyVideoView<>(getContext());
        mVideoView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        mVideoView.setScreenScaleType(6);
        mVideoView.setLooping(false);

        // This class receives state and info callbacks; onPlayStateChanged uses them to pause,
        // resume and clear the waiting flag.
        mVideoView.addOnStateChangeListener(this);
        mVideoView.setOnInfoListener(this);

        //创建视频控制器
        mController = new TikTokController(getContext());
        mVideoView.setVideoController(mController);
    }

    /**
     * Answer clicks from the adapter route to callBackVideoAnswerToWebView, and the pager-style
     * layout manager reports page events back to this view.
     */
    private void initRecyclerView(@NonNull VideoInitBean videoInitBean) {
        addRecyclerView();
        VideoRecyclerView finalVideoRecyclerView = this;
        listVideoAdapter = new ListVideoAdapter(getContext(), videoInitBean);
        listVideoAdapter.setAnswerClickListener((videoShowBean, canAnswer, isShowFinger, isSkipReward)
                -> finalVideoRecyclerView.callBackVideoAnswerToWebView(videoShowBean, canAnswer, isShowFinger, isSkipReward));
        ViewPagerLayoutManager mViewPagerLayoutManager = new ViewPagerLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        mViewPagerLayoutManager.setOnViewPagerListener(this);
        mRecyclerView.setLayoutManager(mViewPagerLayoutManager);
        mRecyclerView.setAdapter(listVideoAdapter);
        mRecyclerView.setHasFixedSize(true);
    }

    private void initRefreshLayout() {
        // A refresh replaces the whole list through an initial-page fetch, and the spinner is
        // stopped in every result path.
        setOnRefreshListener(() -> requestData(true));
        setColorSchemeColors(ColorUtils
                .getColor(R.color.swipe_color));
    }

    private void initView(@NonNull WebView webView, @NonNull VideoInitBean videoInitBean) {
        this.webView = webView;

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInitBean;

        answerInterval = videoInitBean.getAnswerInterval();
        isNewly = videoInitBean.getNewly();
        isSaveList = videoInitBean.getSaveList();

        // A disabled refresh layout does not react to the pull gesture, so the refresh listener
        // set below fires only if the layout is enabled again.
        setEnabled(false);

        // Order matters: getData needs listVideoAdapter, and requestData and the page methods need
        // mRecyclerView and mVideoView, so all are built before the first load.
        initRecyclerView(videoInitBean);
        initMyVideoView();
        initRefreshLayout();
        getData();
    }

    /**
     * Out-of-range positions return false without taking the lock.
     */
    private boolean isAlreadyResumeVideoId(int position) {
        if (position < 0 || position >= listVideoAdapter.videoList.size()) {
            return false;
        }
        int examId = listVideoAdapter.videoList.get(position).getExamId();
        synchronized (alreadyResumeVideoIdLock) {
            return alreadyResumeVideoBeanList.contains(examId);
        }
    }

    /**
     * Going from 0 back to 0 enters mCurPos again. Any other repeat of the same position stops
     * there. For a real change, an action bean for waitPlayVideoPos is built unless this is the
     * first selection, then mCurPos moves and the new position is entered.
     */
    private void onPageChanged(int lastPos, int selectPos, boolean lastVideoIsShowFinger) {
        addResumeBean(lastPos, selectPos);
        if (lastPos == 0 && selectPos == 0) {//由0切回0
            enterVideo(mCurPos);
        }

        if (lastPos == selectPos) {
            return;
        }

        if (lastPos != -1) {
            getVideoActionBean(waitPlayVideoPos, new BooleanCallback<VideoActionBean>(){
                @Override
                public void onResult(VideoActionBean v) {
                }
            });
        }

        // mCurPos changes here only after pausePage and resumePage have run with the old value.
        mCurPos = selectPos;

        enterVideo(selectPos);
    }

    private void onRefreshComplete() {
        this.setRefreshing(false);
    }

    /**
     * Reads the finger flag from the old holder before pausing it and hands it through resumePage
     * to onPageChanged.
     */
    private void pageSelect(boolean isNext, int selectPosition) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + mCurPos
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectPosition;

        boolean lastVideoIsShowFinger = false;
        // A mCurPos of -1 passes this check; the lookup finds no holder for it, so the flag stays
        // false.
        if (mCurPos < listVideoAdapter.videoList.size()) {
            RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
            if (holder instanceof VideoViewHolder) {
                lastVideoIsShowFinger = ((VideoViewHolder) holder).isShowFinger();
            }
        }
        pausePage(mCurPos, true);
        resumePage(selectPosition, true, lastVideoIsShowFinger);
    }

    /**
     * Positions past the end are ignored. Positions without a bound VideoViewHolder, such as
     * offscreen or non-video items, leave the player running.
     */
    private void pausePage(int pausePos, boolean isChangePage) {
        if (pausePos >= listVideoAdapter.videoList.size()) {
            return;
        }
        ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(pausePos);
        if (viewHolder instanceof VideoViewHolder) {
            pauseVideo();
            ((VideoViewHolder) viewHolder).onPause(isChangePage);
        }
    }

    private void pauseVideo() {
        mVideoView.pause();
    }

    /**
     * Removes up to answerInterval of the newest records from the tail; with an interval of 3 and
     * only 2 records, both are removed.
     */
    private void removeLastIntervalResumeIds() {
        synchronized (alreadyResumeVideoIdLock) {
            Iterator<AlreadyResumeVideoBean> iterator = alreadyResumeVideoBeanList.descendingIterator();
            for (int i = 0; i < answerInterval && iterator.hasNext(); i++) {
                iterator.next();
                iterator.remove();
            }
        }
    }

    /**
     * Returns early when mCurPos is past the end of the list. On a page change the holder is
     * resumed and the player restarts from scratch; otherwise the paused player resumes.
     * onPageChanged runs for every page change, even when no video holder is bound, with the old
     * mCurPos as lastPos.
     */
    private void resumePage(int resumePos, boolean isChangePage, boolean isShowFinger) {
        if (mCurPos >= listVideoAdapter.videoList.size()) {
            return;
        }
        ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(resumePos);
        if (viewHolder instanceof VideoViewHolder) {
            if (isChangePage) {
                ((VideoViewHolder) viewHolder).onResume(isChangePage);
                startPlayVideo(resumePos);
            } else {
                resumeVideo();
            }
        }
        if (isChangePage) {
            onPageChanged(mCurPos, resumePos, isShowFinger);
        }
    }

    private void resumeVideo() {
        if (isVideoShow) {
            mVideoView.resume();
        }
    }

    /**
     * Appends in order and evicts the oldest id when exactly 100 are held, so the list never grows
     * past 100.
     */
    private void saveRecentVideoIds(List<VideoShowBean> videoShowBeanList) {
        synchronized (recentVideoIdLock) {
            for (VideoShowBean videoShowBean : videoShowBeanList) {
                if (recentVideoIds.size() == 100) {
                    recentVideoIds.removeFirst();
                }
                recentVideoIds.add(videoShowBean.getExamId());
            }
        }
    }

    /**
     * 保存未答题的视频列表
     */
    private void saveVideoMessage() {
        SharedPrefsHelper prefsHelper = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication());

        setNonAnswerListSp(prefsHelper);

        prefsHelper.commit2();
    }

    /**
     * Ignores the current page and positions outside the adapter's item count. Otherwise the old
     * page is paused, the list scrolls, and the new page is resumed right away. More data is
     * fetched when the target is within the last three items: with 10 items, positions 7 to 9
     * trigger it.
     */
    private void scrollToPosByCmd(int selectPosition, boolean isSmooth) {
        if (mCurPos == selectPosition || selectPosition < 0 || selectPosition > listVideoAdapter.getItemCount() - 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + selectPosition;

            return;
        }
        boolean lastVideoIsShowFinger = false;
        ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (holder instanceof VideoViewHolder) {
            lastVideoIsShowFinger = ((VideoViewHolder) holder).isShowFinger();
        }
        pausePage(mCurPos, true);
        if (isSmooth) {
            mRecyclerView.smoothScrollToPosition(selectPosition);
        } else {
            mRecyclerView.scrollToPosition(selectPosition);
        }
        resumePage(selectPosition, true, lastVideoIsShowFinger);
        if (selectPosition >= listVideoAdapter.getItemCount() - 1 - 2) {
            requestData(false);
        }
    }

    /**
     * Walks from the last item down to max(mCurPos, 0) and stops at the first answered item.
     * addFirst keeps the type 1 items in their list order. For example, with 10 items, mCurPos 6
     * and item 8 answered, only item 9 is kept, if it is type 1. An empty result stores an empty
     * string, and with isSaveList off the stored value is left as it was.
     */
    private void setNonAnswerListSp(SharedPrefsHelper defaultSharedPreference) {
        if (listVideoAdapter == null || listVideoAdapter.videoList.isEmpty()) {
            return;
        }
        LinkedList<VideoShowBean> ans = new LinkedList<>();

        int startPos = Math.max(mCurPos, 0);
        if (isSaveList) {
            //从末尾向前收集未答题的视频，遇到已答题的停止
            for (int i = listVideoAdapter.videoList.size() - 1; i >= startPos; i--) {
                if (listVideoAdapter.videoList.get(i).isAlreadyAnswer()) {
                    break;
                }
                if (listVideoAdapter.videoList.get(i).getType() == 1) {
                    ans.addFirst(listVideoAdapter.videoList.get(i));
                }
            }
            if (ans.isEmpty()) {
                defaultSharedPreference.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            } else {
                String strList = JSON.toJSONString(ans);
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + strList;
                defaultSharedPreference.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), strList);
            }
        }
    }

    /**
     * The player is released and detached from its old parent before it moves. The holder's
     * control view joins the controller, and the player is inserted at index 0 of the holder's
     * container so it sits beneath the container's other children, then playback starts.
     */
    private void startPlayVideo(int position) {
        if (listVideoAdapter.videoList.isEmpty()) {
            return;
        }
        ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof VideoViewHolder) {
            mVideoView.release();

            PlayerUtils2.removeFromParent(mVideoView);
            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(position);

            // Playback uses the path the preload manager maps the item's remote URL to, while the
            // remote URL itself is kept as the origin URL.
            String playUrl = PreloadManager.getInstance(getContext())
                    .getFilePath(videoShowBean.getPlayUrl());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + playUrl;
            mVideoView.setUrl(playUrl);
            mVideoView.setOriginUrl(videoShowBean.getPlayUrl());
            mController.addControlComponent(((VideoViewHolder)
                    viewHolder).videoControlView, true);
            ((VideoViewHolder) viewHolder)
                    .mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
        }
    }

    /**
     * Feeds externally supplied touch events into the layout's normal dispatch, so the refresh
     * gesture and list scrolling see them as real touches.
     */
    @Override
    public void myDispatchTouchEvent(MotionEvent event) {
        super.dispatchTouchEvent(event);
    }

    /**
     * Unregisters from EventBus, releases the player and tells the adapter to tear down, in that
     * order.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        mVideoView.release();
        listVideoAdapter.onDestroy();
        webView = null;
    }

    @Override
    public void onInfoRenderingStart() {

    }

    /**
     * After a scroll-return, the newest interval of resume records is dropped, returnPos is
     * resumed and the answer guide is shown. Otherwise page 0 is resumed after a hop through the
     * provider's scheduler and back to the main thread, and only then is isLaunchStatus set.
     */
    @Override
    public void onInitComplete() {
        if (isScrollReturn) {
            isScrollReturn = false;
            removeLastIntervalResumeIds();
            resumePage(returnPos, true, false);
            videoGuideAnswer(true);
        } else {
            ComponentManager.Companion.getProvider()
                    .getScheduler().post(() -> MainThreadPoster.post(() -> {
                        resumePage(0, true, false);
                        isLaunchStatus = true;
                    }));
        }
    }

    /**
     * Acts only when the selection differs from mCurPos; the extra fetch runs after the page
     * switch.
     */
    @Override
    public void onPageSelected(boolean isNext, int selectPosition, boolean needLoadMore) {
        if (mCurPos != selectPosition) {
            pageSelect(isNext, selectPosition);
            if (needLoadMore) {
                requestData(false);
            }
        }
    }

    /**
     * isOnPause is set before pausing, so a player reaching state 3 afterwards is paused again;
     * the unanswered list is then saved.
     */
    @Override
    public void onPause() {
        isOnPause = true;
        pausePage(mCurPos, false);

        saveVideoMessage();
    }

    /**
     * Only player states -1, 3 and 5 are handled. States -1 and 3 clear waitPlayVideo once an
     * action bean is built, and 5 calls resumeVideo, which resumes only while the video is shown.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case -1:
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new BooleanCallback<VideoActionBean>(){
                        @Override
                        public void onResult(VideoActionBean videoActionBean) {
                            waitPlayVideo = false;
                        }
                    });
                }
                break;
            case 3:
                if (isOnPause) {
                    pauseVideo();
                }
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new BooleanCallback<VideoActionBean>(){
                        @Override
                        public void onResult(VideoActionBean videoActionBean) {
                            waitPlayVideo = false;
                        }
                    });
                }
                break;
            case 5:
                resumeVideo();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    /**
     * Nothing resumes until the first launch resume in onInitComplete has set isLaunchStatus.
     */
    @Override
    public void onResume() {
        if (isLaunchStatus) {
            isOnPause = false;
            resumePage(mCurPos, false, false);
        }
    }

    /**
     * Moves one page from mCurPos; nextPage wins when both flags are true, and nothing happens
     * when neither is.
     */
    public void pageSelectByCmd(boolean nextPage, boolean lastPage, int selectPos) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + nextPage
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPage
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectPos;

        if (nextPage) {
            scrollToPosByCmd(mCurPos + 1, true);
        } else if (lastPage) {
            scrollToPosByCmd(mCurPos - 1, true);
        }
    }

    /**
     * Only one fetch runs at a time. On success, an empty or missing group just ends the refresh
     * when isInitPage. An initial page builds an action bean for the old page, cancels preloads
     * and replaces the data on the main thread. Other pages append on the main thread. Received
     * ids are then recorded as recent.
     */
    public void requestData(boolean isInitPage) {
        if (isRequestData) {
            return;
        }
        try {
            isRequestData = true;
            DramaNetModel.Companion.getInstance().fetchList(new Callbacks.SuccessListener<JSONObject>() {
                @Override
                public void onSuccess(JSONObject response) {
                    isNewly = false;
                    NextGroupResp nextGroupResp = JSON.parseObject(
                            String.valueOf(response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))),
                            NextGroupResp.class);
                    if (nextGroupResp == null || nextGroupResp.getVideoExamVos() == null || nextGroupResp.getVideoExamVos().isEmpty()) {
                        MainThreadPoster.post(() -> {
                            if (isInitPage) {
                                onRefreshComplete();
                            }
                        });
                    } else {
                        if (isInitPage) {
                            if (mCurPos != -1) {
                                ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
                                boolean lastVideoIsShowFinger = false;
                                if (viewHolder instanceof VideoViewHolder) {
                                    lastVideoIsShowFinger = ((VideoViewHolder) viewHolder).isShowFinger();
                                }

                                getVideoActionBean(waitPlayVideoPos, new BooleanCallback<VideoActionBean>(){
                                    @Override
                                    public void onResult(VideoActionBean videoActionBean) {
                                    }
                                });
                            }

                            PreloadManager.getInstance(getContext()).cancelAll();
                            MainThreadPoster.post(() -> {
                                listVideoAdapter.setData(nextGroupResp.getVideoExamVos());
                                onRefreshComplete();
                            });
                        } else {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            // The size is read before posting, so the inserted range starts at the
                            // old end: 8 items plus 5 new gives notifyItemRangeInserted(8, 5).
                            int preSize = listVideoAdapter.videoList.size();
                            MainThreadPoster.post(() -> {
                                listVideoAdapter.videoList.addAll(nextGroupResp.getVideoExamVos());
                                listVideoAdapter.notifyItemRangeInserted(preSize, nextGroupResp.getVideoExamVos().size());
                            });
                        }

                        saveRecentVideoIds(nextGroupResp.getVideoExamVos());
                    }
                    // Cleared before the posted list update runs, so a new request can start
                    // before the list has grown.
                    isRequestData = false;
                }
            }, new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    // The flag is reset first; refresh completion and the toast with the error
                    // message run on the main thread.
                    isRequestData = false;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    error.getMessage();
                    MainThreadPoster.post(() -> {
                        if (isInitPage) {
                            onRefreshComplete();
                        }
                        ToastHelper.showToast(getContext(), error.getMessage());
                    });
                }
            });
        } catch (Exception exception) {
            // Covers exceptions thrown while starting the fetch, resetting the flag and stopping
            // the spinner so later requests are not blocked.
            exception.printStackTrace();
            isRequestData = false;
            MainThreadPoster.post(this::onRefreshComplete);
        }
    }

    /**
     * Acts only when the current position has a bound video holder.
     */
    @Override
    public void resetVideoAnswer() {
        ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (viewHolder instanceof VideoViewHolder) {
            ((VideoViewHolder) viewHolder).resetAnswer();
        }
    }

    @Override
    public void setUserLabel(String userAge, String userGender) {

    }

    /**
     * The flag is stored before resuming, so resumeVideo sees the new value.
     */
    @Override
    public void setVideoShow(boolean videoShow) {
        this.isVideoShow = videoShow;
        if (isVideoShow) {
            resumePage(mCurPos, false, false);
        } else {
            pausePage(mCurPos, false);
        }
    }

    @Override
    public void videoCanAnswer(boolean canAnswer) {
        listVideoAdapter.setCanAnswer(canAnswer);
    }

    /**
     * Shows or hides the guide on the current page's holder only; other pages are untouched.
     */
    @Override
    public void videoGuideAnswer(boolean isShowGuide) {
        ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (viewHolder instanceof VideoViewHolder) {
            if (isShowGuide) {
                ((VideoViewHolder) viewHolder).showGuideAnswer();
            } else {
                ((VideoViewHolder) viewHolder).hideGuideAnswer();
            }
        }
    }

    /**
     * Passes straight through to pageSelectByCmd.
     */
    @Override
    public void pageSelect(boolean nextPage, boolean lastPage, int selectPos) {
        pageSelectByCmd(nextPage, lastPage, selectPos);
    }
}
