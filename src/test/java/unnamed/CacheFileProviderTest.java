/*
 * Checks that a finished download stays on disk when the same task's file is looked up again,
 * first as a resource file and then as a cache file. The test creates the file itself so the
 * provider finds it complete.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Download cache: a finished download stays for the next request of its file. */
@RunWith(RobolectricTestRunner.class)
public class CacheFileProviderTest {

    @Test
    public void cachedFileSurvivesTheNextLookUp() throws Exception {
        CacheFileProvider provider = new CacheFileProvider();
        DownloadTask task = new DownloadTask();
        task.setFileName("a.apk");
        File done = provider.getResourceFile(task);
        // createNewFile returns true only when no file existed, so the lookup starts from an empty
        // path.
        assertTrue(done.createNewFile());

        provider.getResourceFile(task);
        provider.getCacheFile(task);

        assertTrue(done.exists());
    }
}
