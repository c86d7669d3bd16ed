package unnamed;

import java.io.File;

/** Follows one download: its start, its progress, the downloaded file, or the failure. */
public interface DownloadListener {
    void onDownloadStart();

    void onDownloadProgress(long downloaded, long total);

    void onDownloadComplete(File file);

    void onDownloadFailed(Throwable error);
}
