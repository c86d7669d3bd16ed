/*
 * Adapts the download manager's DownloadListener to a DownloadProgressListener, forwarding each of
 * the four events unchanged.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

/** Follows downloads with a web page's progress listener. */
public class DownloadCallbackWrapper extends BaseDownloadHandler {

    private final DownloadProgressListener listener;

    public DownloadCallbackWrapper(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public DownloadListener createListener(DownloadTask task, Activity activity) {
        // Each download gets a new adapter, but all of them share the one listener passed to the
        // constructor, so that listener hears the events of every download this handler is
        // attached to.
        return new DownloadListener() {
            @Override
            public void onDownloadStart() {
                listener.onStart();
            }

            @Override
            public void onDownloadProgress(long downloaded, long total) {
                // Byte counts are passed on as received; total is -1 when the server sent no
                // length.
                listener.onDownloadProgress(downloaded, total);
            }

            @Override
            public void onDownloadComplete(File file) {
                listener.onSuccess(file);
            }

            @Override
            public void onDownloadFailed(Throwable error) {
                listener.onFailure(error);
            }
        };
    }
}
