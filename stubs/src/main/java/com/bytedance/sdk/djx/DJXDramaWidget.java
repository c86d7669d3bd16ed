// Part of the stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx): the drama player, a page that
// plays nothing. It reports to the app's listener what its page goes through: the drama's request when its
// view is made (and again on refresh), the episode it stands at, pause and continue with the page, and seeks.
// Episodes after the free ones are locked: standing at one starts the app's unlock flow (unlockFlowStart, then
// for the ad method showCustomAd, then unlockFlowEnd), and a verified reward unlocks the episodes the app
// asked for. Reports run on the main thread.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class DJXDramaWidget implements IDJXWidget {
    private final DJXDrama drama;
    private final int freeSet;
    private final IDJXDramaListener listener;
    private final IDJXDramaUnlockListener unlockListener;
    private final Set<Integer> unlocked = new HashSet<>();
    private final DJXDramaFragment fragment = new DJXDramaFragment();

    private int currentIndex;
    private long position;
    private boolean paused;
    private boolean unlocking;
    private boolean destroyed;

    // drama: from the catalogue, or null when it has none with that id (then only the id is known).
    DJXDramaWidget(DJXDrama catalogueDrama, DJXWidgetDramaDetailParams params) {
        DJXDrama known = catalogueDrama;
        if (known == null) {
            known = new DJXDrama();
            known.id = params.getDramaId();
        }
        drama = known;
        DJXDramaDetailConfig config = params.getConfig();
        freeSet = config.getFreeSet();
        listener = config.getListener();
        unlockListener = config.getUnlockListener();
        currentIndex = clamp(params.getIndex());
        position = params.getCurrentDuration();
        fragment.setWidget(this);
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public int getCurrentDramaIndex() {
        return currentIndex;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        showEpisode(index);
    }

    @Override
    public void seekTo(long timeMillis) {
        position = timeMillis;
        if (isShowing()) {
            listener.onDJXSeekTo(currentIndex, timeMillis);
        }
    }

    @Override
    public void refresh() {
        if (isShowing()) {
            reportRequest();
            showEpisode(currentIndex);
        }
    }

    @Override
    public void backRefresh() {
        refresh();
    }

    @Override
    public void scrollToTop() {
        showEpisode(1);
    }

    // The player keeps no screens of its own, so a back press is the host's to handle.
    @Override
    public boolean canBackPress() {
        return true;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    void onViewCreated() {
        if (isShowing()) {
            reportRequest();
            showEpisode(currentIndex);
        }
    }

    void onResume() {
        if (paused && isShowing()) {
            paused = false;
            listener.onDJXVideoContinue(media(currentIndex));
        }
    }

    void onPause() {
        if (!paused && isShowing()) {
            paused = true;
            listener.onDJXVideoPause(media(currentIndex));
        }
    }

    private boolean isShowing() {
        return !destroyed && listener != null && fragment.getView() != null;
    }

    private void reportRequest() {
        Map<String, Object> request = new HashMap<>();
        request.put("drama_id", drama.id);
        listener.onDJXRequestStart(request);
        List<Map<String, Object>> episodes = new ArrayList<>();
        for (int i = 1; i <= drama.total; i++) {
            episodes.add(media(i));
        }
        listener.onDJXRequestSuccess(episodes);
    }

    private void showEpisode(int index) {
        int episode = clamp(index);
        if (episode != currentIndex) {
            position = 0;
        }
        currentIndex = episode;
        if (!isShowing()) {
            return;
        }
        listener.onDJXPageChange(episode, media(episode));
        if (isLocked(episode) && unlockListener != null) {
            DJXSdk.post(() -> startUnlock(episode));
        }
    }

    private boolean isLocked(int episode) {
        return episode > freeSet && !unlocked.contains(episode);
    }

    // One unlock flow at a time.
    private void startUnlock(int episode) {
        if (destroyed || unlocking || !isLocked(episode)) {
            return;
        }
        unlocking = true;
        DJXDrama locked = episodeOf(episode);
        unlockListener.unlockFlowStart(locked, info -> DJXSdk.post(() -> onUnlockAnswer(locked, info)),
                unlockData(episode));
    }

    private void onUnlockAnswer(DJXDrama locked, DJXDramaUnlockInfo info) {
        if (destroyed) {
            return;
        }
        if (info.isCancelUnlock() || info.getUnlockMethod() != DJXDramaUnlockMethod.METHOD_AD) {
            unlocking = false;
            unlockListener.unlockFlowEnd(locked, IDJXDramaUnlockListener.UnlockErrorStatus.UNLOCK_CANCELLED,
                    unlockData(locked.index));
            return;
        }
        unlockListener.showCustomAd(locked, new IDJXDramaUnlockListener.CustomAdCallback() {
            // The player has nothing to pause or cover while the app's ad shows.
            @Override
            public void onShow(String adId) {
            }

            @Override
            public void onRewardVerify(DJXRewardAdResult result) {
                DJXSdk.post(() -> onUnlockReward(locked, info.getUnlockCount(), result));
            }
        });
    }

    private void onUnlockReward(DJXDrama locked, int unlockCount, DJXRewardAdResult result) {
        if (destroyed) {
            return;
        }
        unlocking = false;
        if (result == null || !result.isVerify()) {
            unlockListener.unlockFlowEnd(locked, IDJXDramaUnlockListener.UnlockErrorStatus.REWARD_NOT_VERIFIED,
                    unlockData(locked.index));
            return;
        }
        for (int i = 0; i < Math.max(1, unlockCount); i++) {
            unlocked.add(locked.index + i);
        }
        unlockListener.unlockFlowEnd(locked, null, unlockData(locked.index));
    }

    // The drama standing at the given episode.
    private DJXDrama episodeOf(int episode) {
        DJXDrama copy = new DJXDrama();
        copy.id = drama.id;
        copy.title = drama.title;
        copy.coverImage = drama.coverImage;
        copy.status = drama.status;
        copy.total = drama.total;
        copy.index = episode;
        copy.type = drama.type;
        copy.desc = drama.desc;
        copy.scriptName = drama.scriptName;
        copy.scriptAuthor = drama.scriptAuthor;
        return copy;
    }

    private Map<String, Object> media(int episode) {
        Map<String, Object> media = new HashMap<>();
        media.put("drama_id", drama.id);
        media.put("title", drama.title);
        media.put("index", episode);
        media.put("total", drama.total);
        media.put("position", episode == currentIndex ? position : 0L);
        return media;
    }

    private Map<String, Object> unlockData(int episode) {
        Map<String, Object> data = new HashMap<>();
        data.put("drama_id", drama.id);
        data.put("index", episode);
        data.put("free_set", freeSet);
        return data;
    }

    private int clamp(int index) {
        int episode = Math.max(1, index);
        return drama.total > 0 ? Math.min(episode, drama.total) : episode;
    }
}
