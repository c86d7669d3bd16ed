package unnamed;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

/**
 * Where {@link ImageLoader} keeps downloaded images: a disk cache in a folder (and a reserve folder when the
 * first can't be used), each image under the file name the resolver gives its url.
 */
public class ImageDownloader extends UnlimitedDiskCache {

    public ImageDownloader(File cacheDir, File reserveCacheDir, UrlNameResolver nameResolver) {
        super(cacheDir, reserveCacheDir, nameResolver::resolveName);
    }
}
