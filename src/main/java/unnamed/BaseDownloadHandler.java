package unnamed;

import android.app.Activity;

/** Something that follows downloads: it gives the listener for each download started. */
public abstract class BaseDownloadHandler {

    /** The dispatcher of the download this handler was added to. */
    public ActivityDispatcher dispatcher;

    public abstract DownloadListener createListener(DownloadTask task, Activity activity);
}
