package unnamed;

import android.text.TextUtils;

/** Counts each show of an ad position, and of the cache pool it was shown from. */
public class AdShowRecorder {

    private AdShowRecorder() {
    }

    public static void recordShow(String positionId, String cacheKey) {
        ShowCountCache counts = ShowCountCache.getInstance();
        if (!TextUtils.isEmpty(positionId)) {
            counts.incrementShowCount(positionId);
        }
        if (!TextUtils.isEmpty(cacheKey) && !TextUtils.equals(cacheKey, positionId)) {
            counts.incrementShowCount(cacheKey);
        }
    }
}
