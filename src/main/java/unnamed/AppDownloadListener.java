/*
 * Receives the ad SDK's app-download callbacks for an ad. The idle, active, failed, paused and
 * finished callbacks do no work beyond a timing check. They keep no progress state and report
 * nothing. onInstalled is the only callback that logs, writing the install url and file name at
 * error level. None of the callbacks can reach the loader passed at construction.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AppDownloadListener implements TTAppDownloadListener {
    /**
     * The AdLoader argument is not stored, so no callback can reach back to the loader that
     * created this listener.
     */
    public AppDownloadListener(AdLoader adLoader) {

    }

    @Override
    public void onIdle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadActive(long currBytes, long totalBytes, String url, String fileName) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFailed(long currBytes, long totalBytes, String url, String fileName) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadPaused(long currBytes, long totalBytes, String url, String fileName) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String url, String fileName) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onInstalled(String url, String fileName) {
        long currentTimeMillis = System.currentTimeMillis();
        // The install event is logged with url and fileName joined into one message.
        DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), url + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
