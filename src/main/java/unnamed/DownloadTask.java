package unnamed;

import android.text.TextUtils;

/** A file to download: its url, the name to save it under, and whether an existing file is replaced. */
public class DownloadTask {

    private String url;

    private String fileName;

    private boolean overwrite;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isOverwrite() {
        return overwrite;
    }

    public void setOverwrite(boolean overwrite) {
        this.overwrite = overwrite;
    }

    /** What identifies the download: its url. */
    public String getKey() {
        return url;
    }

    /** The name of the downloaded file in the cache: the file name given, else one made from the url. */
    public String getCacheKey() {
        if (!TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        return url == null ? "" : String.valueOf(url.hashCode());
    }
}
