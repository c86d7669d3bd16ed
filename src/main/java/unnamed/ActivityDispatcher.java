package unnamed;

import android.app.Activity;

import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The settings of one download for {@link DownloadManager2}: where its file is kept, who follows it,
 * the check the file must pass, and what is done with the file once it is there (the install).
 */
public class ActivityDispatcher {

    /** What is done with a downloaded file, from the activity on top. */
    public interface CompletionHandler {
        void handle(Activity activity);
    }

    private final List<BaseDownloadHandler> handlers = new ArrayList<>();
    private CacheFileProviderBase fileProvider;
    private CheckStep checker;
    private NotificationInstallCreator installCreator;
    private volatile File downloadedFile;

    private ActivityDispatcher() {
    }

    /** A new set of settings, for one download. */
    public static ActivityDispatcher getInstance() {
        return new ActivityDispatcher();
    }

    public void setFileProvider(CacheFileProviderBase fileProvider) {
        this.fileProvider = fileProvider;
    }

    public CacheFileProviderBase getFileProvider() {
        return fileProvider;
    }

    public void addListener(BaseDownloadHandler handler) {
        handler.dispatcher = this;
        handlers.add(handler);
    }

    public List<BaseDownloadHandler> getHandlers() {
        return handlers;
    }

    public void setChecker(CheckStep checker) {
        this.checker = checker;
    }

    public CheckStep getChecker() {
        return checker;
    }

    public void setInstallCreator(NotificationInstallCreator installCreator) {
        this.installCreator = installCreator;
    }

    /** Keeps the file the download ended with. */
    public void setDownloadedFile(File file) {
        this.downloadedFile = file;
    }

    /** What is done with the downloaded file; nothing when no install was asked for. */
    public CompletionHandler getCompletionHandler() {
        if (installCreator == null || downloadedFile == null) {
            return activity -> { };
        }
        return installCreator.create(downloadedFile);
    }
}
