package unnamed;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/** The request queues' response cache, kept in files under the given folder. */
public class DiskCacheStore extends DiskBasedCache {

    public DiskCacheStore(File rootDirectory) {
        super(rootDirectory);
    }
}
