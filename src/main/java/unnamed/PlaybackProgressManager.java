/*
 * Remembers one playback position per drama, tagged with its episode, in a 100-entry LRU cache
 * that is mirrored as JSON in MMKV. The constructor loads the stored JSON on a TaskRunner thread.
 * recordProgress updates the entry for the drama set through setCurrentDrama, then persists a
 * snapshot in the background. getSavedProgress ignores the URL and looks up the current drama
 * instead.
 */
package unnamed;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.syvetor.drama.util.UserGroupTestManager;

import java.util.Map;
import java.util.Set;

import xyz.doikki.videoplayer.player.ProgressManager;

/**
 * 播放进度管理：用LruCache缓存各短剧的播放位置，并异步持久化到MMKV
 */
public class PlaybackProgressManager extends ProgressManager {

    private static volatile PlaybackProgressManager instance;

    private static final String progressKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private final LruCache<String, String> progressCache = new LruCache<>(100); // key: dramaId, value: 集数 + 分隔符 + 播放位置

    private PlaybackProgressManager() {
        TaskRunner.getInstance().execute(this::loadProgressCache);
    }

    /**
     * This runs after construction off the calling thread, so lookups made before it finishes see
     * a partly filled cache. Entries whose value is null are skipped.
     */
    private void loadProgressCache() {
        String jsonData = MmkvManager.getInstance().getMmkv(progressKey).decodeString(progressKey);
        if (!TextUtils.isEmpty(jsonData)) {
            Map map = JSON.parseObject(jsonData, Map.class);
            if (map != null) {
                for (String key : (Set<String>) map.keySet()) {
                    String value = (String) map.get(key);
                    if (value != null) {
                        progressCache.put(key, value);
                    }
                }
            }
        }
    }

    /**
     * The whole snapshot is written each time, so evicted or removed dramas drop out of storage on
     * the next persist.
     */
    private void persistProgressCache() {
        String jsonData = JSON.toJSONString(progressCache.snapshot());
        MmkvManager.getInstance().getMmkv(progressKey).encode(progressKey, jsonData);
    }

    public static PlaybackProgressManager getInstance() {
        if (instance == null) {
            synchronized (PlaybackProgressManager.class) {
                if (instance == null) {
                    instance = new PlaybackProgressManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void saveProgress(String url, long progress) {

    }

    private DramaItem currentDrama;

    @Override
    public long getSavedProgress(String url) {
        // 标签h实验直接不获取之前的播放位置
        if (UserGroupTestManager.Companion.getInstance().isTagHValid()) {
            return 0;
        }
        // With no current drama there is nothing to look up, so playback starts from 0.
        if (currentDrama == null) {
            return 0;
        }
        String value = progressCache.get(currentDrama.getDramaId());
        if (value != null) {
            try {
                // A value is episode, separator, position. With current episode 3, a stored value
                // of "3", separator, "45000" gives 45000, while episode 4 gives 0. A malformed
                // value also falls through to 0.
                String[] array = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (array[0].equals(String.valueOf(currentDrama.getCurrentEpisode()))) {
                    return Long.parseLong(array[1]);
                }
            } catch (Exception e) {

            }
        }
        return 0;
    }

    /**
     * 记录当前短剧的播放位置
     * @param progress 播放位置，小于0时清除该短剧的记录
     */
    public void recordProgress(long progress) {
        // 标签h实验直接不记录之前的播放位置
        if (UserGroupTestManager.Companion.getInstance().isTagHValid()) {
            return;
        }
        if (currentDrama != null) {
            if (progress < 0) {
                progressCache.remove(currentDrama.getDramaId());
            } else {
                progressCache.put(
                        currentDrama.getDramaId(),
                        currentDrama.getCurrentEpisode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + progress);
            }
        }
        // The persist is scheduled even when currentDrama is null, which rewrites the unchanged
        // snapshot.
        TaskRunner.getInstance().execute(this::persistProgressCache);
    }

    /**
     * Both getSavedProgress and recordProgress key on this drama, so set it before positions are
     * queried or recorded.
     */
    public void setCurrentDrama(DramaItem dramaItem) {
        currentDrama = dramaItem;
    }
}
