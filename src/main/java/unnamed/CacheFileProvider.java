/*
 * Builds file locations for download tasks inside a subfolder of the app cache, preferring the
 * external cache directory and falling back to internal cache storage.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 *
 * description:缓存文件的存放位置
 *
 */
public class CacheFileProvider extends CacheFileProviderBase {
    private File getCacheRoot(){
        Context appContext = AppContextHolder2.getInstance().getContext();
        File root = appContext.getExternalCacheDir();
        // getExternalCacheDir can return null when external storage is unavailable, so the
        // internal cache directory is used instead.
        if(root == null){
            root = appContext.getCacheDir();
        }
        return new File(root,StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public File getCacheFile(DownloadTask downloadTask) {
        File root = getCacheRoot();
        // The folder is created before the path is returned; the result of mkdirs is not checked.
        root.mkdirs();
        return new File(root,StringDecoder.decode(new byte[]{}, new byte[]{})+downloadTask.getCacheKey());
    }

    @Override
    public File getResourceFile(DownloadTask downloadTask) {
        File root = getCacheRoot();
        root.mkdirs();
        return new File(root,StringDecoder.decode(new byte[]{}, new byte[]{})+downloadTask.getCacheKey());
    }
}
