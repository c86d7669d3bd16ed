package unnamed;

import java.io.File;

/** Follows a download for a web page: its start, its progress, the file, or the failure. */
public interface DownloadProgressListener {
    void onStart();

    void onDownloadProgress(long downloaded, long total);

    void onSuccess(File file);

    void onFailure(Throwable error);
}
