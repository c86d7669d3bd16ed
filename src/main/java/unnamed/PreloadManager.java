/*
 * Coordinates background prefetching of media URLs for a scrolling list. preload registers one
 * ResourcePrefetcher per URL and schedules it on a single-thread executor unless tasks are paused.
 * pauseTasks and resumeTasks cancel or reschedule prefetchers on one side of a list position.
 * getFilePath cancels a URL's prefetch before it returns the play URL from CacheStorage. isCached
 * decides whether a URL still needs fetching, based on the size of its cache or completed file.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PreloadManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + PreloadManager.class.getSimpleName();
    /**
     * 3 * 1024 * 1024 = 3,145,728 bytes; a completed file shorter than this does not count as
     * cached.
     */
    public static final int MIN_VALID_FILE_SIZE = 3 * 1024 * 1024;
    private final ExecutorService executor;
    /**
     * Keyed by URL and iterated in insertion order. A second preload of the same URL replaces the
     * map entry, and the earlier prefetcher is not cancelled here.
     */
    private final LinkedHashMap<String, ResourcePrefetcher> entries;
    private final CacheStorage storage;
    private volatile static PreloadManager instance = null;
    /**
     * False from pauseTasks until resumeTasks; while it is false, preload registers prefetchers
     * but does not schedule them.
     */
    private boolean resumed;

    private PreloadManager(Context context) {
        executor = Executors.newSingleThreadExecutor();
        entries = new LinkedHashMap<>();
        resumed = true;
        storage = PlayRecordHelper.getCacheStorage(context);
    }

    public static PreloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {
                    // Keeps the application context, so the singleton does not hold an Activity;
                    // later calls ignore their context argument.
                    instance = new PreloadManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private boolean isCached(String url) {
        // A cache file under 1024 bytes is deleted and reported as not cached, while any larger
        // one counts as cached. Without a cache file, the completed file must reach
        // MIN_VALID_FILE_SIZE: for example, 2 MB fails and 4 MB passes.
        File file = storage.getCacheFile(url);
        if (file != null && file.exists()) {
            if (file.length() < 1024) { //表示是非法的视频
                file.delete();
                return false;
            }
            return true;
        }
        File completedFile = storage.getCompletedFile(url);
        if (completedFile.exists()) {
            long l = completedFile.length();
            return l >= MIN_VALID_FILE_SIZE;
        }
        return false;
    }

    public void pauseTasks(int position, boolean isReverseScroll) {
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isReverseScroll;
        resumed = false;
        // Reverse scrolling cancels taskIds at or after the position, forward scrolling those at
        // or before it. For example, forward at position 5 cancels 0 to 5 and keeps 6 and up.
        // Entries stay in the map so resumeTasks can reschedule them.
        for (Map.Entry<String, ResourcePrefetcher> entry : entries.entrySet()) {
            ResourcePrefetcher v = entry.getValue();
            if (isReverseScroll) {
                if (v.taskId >= position) {
                    v.cancel();
                }
            } else {
                if (v.taskId <= position) {
                    v.cancel();
                }
            }
        }
    }

    public void cancelAll() {
        Iterator<Map.Entry<String, ResourcePrefetcher>> entryIterator = entries.entrySet().iterator();
        while (entryIterator.hasNext()) {
            Map.Entry<String, ResourcePrefetcher> entry = entryIterator.next();
            // Cancels and removes through the iterator, so the map can be emptied during iteration
            // without ConcurrentModificationException.
            entry.getValue().cancel();
            entryIterator.remove();
        }
    }

    public String getFilePath(String url) {
        ResourcePrefetcher prefetcher = entries.get(url);
        if (prefetcher != null) {
            // The prefetcher is cancelled but stays in the map; the isCached call below can also
            // delete a cache file under 1024 bytes.
            prefetcher.cancel();
        }
        if (isCached(url)) {
            return storage.getPlayUrl(url);
        }
        return storage.getPlayUrl(url);
    }

    public void resumeTasks(int position, boolean isReverseScroll) {
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isReverseScroll;
        resumed = true;
        for (Map.Entry<String, ResourcePrefetcher> entry : entries.entrySet()) {
            ResourcePrefetcher v = entry.getValue();
            // Reschedules only on the side the scroll is heading: reverse picks taskIds below the
            // position, forward picks those above it, and cached URLs are skipped. For example,
            // forward at 5 reschedules 6 and up.
            if (isReverseScroll) {
                if (v.taskId < position && !isCached(v.key)) {
                    v.schedule(executor);
                }
            } else {
                if (v.taskId > position && !isCached(v.key)) {
                    v.schedule(executor);
                }
            }
        }
    }

    public void preload(String url, int taskId) {
        // Cached URLs are never registered, so cancel and getFilePath find no prefetcher for them.
        if (isCached(url)) return;
        ResourcePrefetcher prefetcher = new ResourcePrefetcher();
        prefetcher.key = url;
        prefetcher.taskId = taskId;
        prefetcher.urlResolver = storage;
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId;
        entries.put(url, prefetcher);

        // While paused, the prefetcher waits in the map until resumeTasks selects it by its
        // taskId.
        if (resumed) {
            prefetcher.schedule(executor);
        }
    }

    public void cancel(String url) {
        ResourcePrefetcher prefetcher = entries.get(url);
        if (prefetcher != null) {
            prefetcher.cancel();
            // Removed after cancelling, so a later resumeTasks cannot reschedule it.
            entries.remove(url);
        }
    }
}
