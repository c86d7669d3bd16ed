package unnamed;

import java.io.File;

/** Says where a download is kept: the finished file, and the file it is written to until then. */
public abstract class CacheFileProviderBase {
    private static final String PART_SUFFIX = ".part";

    /** The finished file of the download. */
    public abstract File getResourceFile(DownloadTask downloadTask);

    /** The file the download is written to until it finishes: beside the finished one unless a provider says otherwise. */
    public File getCacheFile(DownloadTask downloadTask) {
        File resource = getResourceFile(downloadTask);
        return new File(resource.getParentFile(), resource.getName() + PART_SUFFIX);
    }

    /** The unfinished download's file (the same as {@link #getCacheFile}). */
    public File getPartFile(DownloadTask downloadTask) {
        return getCacheFile(downloadTask);
    }
}
