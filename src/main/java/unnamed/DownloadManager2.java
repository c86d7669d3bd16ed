/*
 * Singleton that downloads a task's url over HttpURLConnection on one background thread, so
 * downloads run one after another in the order they were enqueued. enqueue builds one listener per
 * handler of the dispatcher on the calling thread. run then uses the file provider and the checker
 * to decide whether to download at all. Every listener callback is posted to the main looper. The
 * dispatcher receives the finished file through setDownloadedFile before the completion callbacks
 * are posted.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ActivityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads files in the background, with the settings of an {@link ActivityDispatcher}: the file goes
 * to a part file first and is moved to its place when complete; a file already there is used again
 * unless the task asks to overwrite it; the file must pass the dispatcher's check. The listeners hear
 * the start, the progress, the file and the failure on the main thread.
 */
public class DownloadManager2 {

    private static final DownloadManager2 INSTANCE = new DownloadManager2();

    /**
     * With a single thread, two tasks for the same file never write its part file at the same
     * time.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadManager2() {
    }

    public static DownloadManager2 getInstance() {
        return INSTANCE;
    }

    public void enqueue(DownloadTask task, ActivityDispatcher dispatcher) {
        Activity activity = ActivityUtils.getTopActivity();
        List<DownloadListener> listeners = new ArrayList<>();
        for (BaseDownloadHandler handler : dispatcher.getHandlers()) {
            listeners.add(handler.createListener(task, activity));
        }
        executor.execute(() -> run(task, dispatcher, listeners));
    }

    private void run(DownloadTask task, ActivityDispatcher dispatcher, List<DownloadListener> listeners) {
        post(() -> {
            for (DownloadListener listener : listeners) {
                listener.onDownloadStart();
            }
        });
        CacheFileProviderBase provider = dispatcher.getFileProvider();
        File target = provider.getResourceFile(task);
        try {
            // Downloads when the file is absent, when the task asks to overwrite, or when an
            // existing file fails the check; an existing file that passes skips the network
            // entirely. The check runs again after downloading, and a failing file is deleted and
            // reported as an IOException carrying the url.
            if (!target.exists() || task.isOverwrite() || !passes(dispatcher.getChecker(), target)) {
                download(task, provider.getPartFile(task), target, listeners);
                if (!passes(dispatcher.getChecker(), target)) {
                    target.delete();
                    throw new IOException(task.getUrl());
                }
            }
            dispatcher.setDownloadedFile(target);
            post(() -> {
                for (DownloadListener listener : listeners) {
                    listener.onDownloadComplete(target);
                }
            });
        } catch (Exception e) {
            post(() -> {
                for (DownloadListener listener : listeners) {
                    listener.onDownloadFailed(e);
                }
            });
        }
    }

    /**
     * A null checker accepts every file. The checker receives the file through its field, which is
     * overwritten on each call. When shouldSkip is true the file is accepted unchecked, and any
     * exception from verify rejects it.
     */
    private static boolean passes(CheckStep checker, File file) {
        if (checker == null) {
            return true;
        }
        checker.file = file;
        try {
            if (!checker.shouldSkip()) {
                checker.verify();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void download(DownloadTask task, File partFile, File target, List<DownloadListener> listeners)
            throws IOException {
        File dir = target.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        File partDir = partFile.getParentFile();
        if (partDir != null && !partDir.exists()) {
            partDir.mkdirs();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(task.getUrl()).openConnection();
        try {
            connection.connect();
            // Any status outside 200-299 fails before anything is written; for example, 404 / 100
            // gives 4.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException(task.getUrl());
            }
            long total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partFile)) {
                byte[] buffer = new byte[8192];
                long downloaded = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    downloaded += read;
                    // The count is copied to a final local so each posted lambda reports the value
                    // for its own chunk. There is one post per read, so a 1 MB file read through
                    // the 8192-byte buffer posts at least 128 updates.
                    long done = downloaded;
                    post(() -> {
                        for (DownloadListener listener : listeners) {
                            listener.onDownloadProgress(done, total);
                        }
                    });
                }
            }
        } finally {
            connection.disconnect();
        }
        // An existing target is deleted so the part file can take its name; if the rename still
        // fails, the download is reported as failed with the target's path.
        if (target.exists()) {
            target.delete();
        }
        if (!partFile.renameTo(target)) {
            throw new IOException(target.getPath());
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
