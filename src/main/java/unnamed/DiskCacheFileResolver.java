/*
 * Maps each download task to a finished-resource file and a partial-download file, both in one
 * subdirectory of the app's external cache, or of the internal cache when external storage is
 * unavailable. Before returning a path, each getter schedules background deletion of every other
 * plain file in that subdirectory, including files of other tasks and the other kind of file. The
 * file names come from toCacheKey and toTempKey.
 */
package unnamed;

import java.io.File;

public class DiskCacheFileResolver extends CacheFileProviderBase {
    private final String directoryName;

    public DiskCacheFileResolver(String directory) {
        this.directoryName = directory;
    }

    // Deletes, in the background, every file in the directory except the given one
    private File clearExcept(String fileName) {
        // The directory is returned at once, before the background deletion has run;
        // subdirectories are never deleted.
        File cacheDir = getCacheDirectory(directoryName);
        TaskRunner.getInstance().execute(() -> {
            File[] files = cacheDir.listFiles();
            // listFiles returns null when the directory does not exist yet or cannot be read, and
            // then nothing is deleted.
            if (files != null) {
                for (File f : files) {
                    if (!f.isDirectory() && !f.getName().equals(fileName)) {
                        f.delete();
                    }
                }
            }
        });
        return cacheDir;
    }

    public static String toCacheKey(String key) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
    }

    public static File getCacheDirectory(String subdir) {
        // getExternalCacheDir returns null when shared storage is not available, hence the
        // fallback to the internal cache.
        File cacheDir = AppUtils2.getApplication().getExternalCacheDir();

        if (cacheDir == null) {
            cacheDir = AppUtils2.getApplication().getCacheDir();
        }

        String path = cacheDir.getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{});
        return new File(path, subdir);
    }

    public static String toTempKey(String key) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
    }

    @Override
    public File getResourceFile(DownloadTask downloadTask) {
        File cacheDir = clearExcept(toCacheKey(downloadTask.getKey()));
        // mkdirs creates the directory on first use. The name spared by clearExcept equals the
        // returned file's name, so the file being handed out is not deleted.
        cacheDir.mkdirs();
        return new File(cacheDir, toCacheKey(downloadTask.getKey()));
    }

    @Override
    public File getPartFile(DownloadTask downloadTask) {
        File tempDir = clearExcept(toTempKey(downloadTask.getKey()));

        tempDir.mkdirs();

        return new File(tempDir, toTempKey(downloadTask.getKey()));
    }
}
