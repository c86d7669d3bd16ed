package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.security.MessageDigest;

/**
 * The inner player's video cache: each video is kept under the app's cache folder in a file named
 * after its url, first as a part file while it is fetched, then as the completed file. A video that
 * is complete plays from its file, any other from the network.
 */
public class CacheStorage implements UrlResolver {
    private static final String PART_SUFFIX = ".download";

    private final File root;

    public CacheStorage(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        root = new File(base, "video-cache");
    }

    /** The file a video is written to while it is fetched. */
    public File getCacheFile(String url) {
        return new File(root, nameOf(url) + PART_SUFFIX);
    }

    /** The file of a video fetched in full. */
    public File getCompletedFile(String url) {
        return new File(root, nameOf(url));
    }

    /** What the player opens: the completed file when there is one, else the url itself. */
    public String getPlayUrl(String url) {
        File completed = getCompletedFile(url);
        if (completed.exists() && completed.length() > 0) {
            return Uri.fromFile(completed).toString();
        }
        return url;
    }

    @Override
    public String resolve(String key) {
        return getPlayUrl(key);
    }

    private static String nameOf(String url) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return DigestUtil.bytesToHex(digest.digest(url.getBytes("UTF-8")));
        } catch (Exception e) {
            return String.valueOf(url.hashCode());
        }
    }
}
