package unnamed;

import android.content.Context;

import java.io.File;

/** The video cache of the inner player: one storage for the app, and cleanup of a video that fails to play. */
public class PlayRecordHelper {
    private static volatile CacheStorage cacheStorage;

    public static CacheStorage getCacheStorage(Context context) {
        if (cacheStorage == null) {
            synchronized (PlayRecordHelper.class) {
                if (cacheStorage == null) {
                    cacheStorage = new CacheStorage(context.getApplicationContext());
                }
            }
        }
        return cacheStorage;
    }

    /** A cached video that fails to play is broken: its cached files are dropped so the next play loads it again. */
    public static void handlePlayError(Context context, String url) {
        if (url == null) {
            return;
        }
        CacheStorage storage = getCacheStorage(context);
        File cacheFile = storage.getCacheFile(url);
        if (cacheFile != null && cacheFile.exists()) {
            cacheFile.delete();
        }
        File completedFile = storage.getCompletedFile(url);
        if (completedFile != null && completedFile.exists()) {
            completedFile.delete();
        }
    }
}
