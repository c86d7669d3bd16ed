/*
 * Saves "a" to doc.txt, then appends "b" with "\n" as the last argument, and expects both calls to
 * report success by returning true.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Document files: a write that succeeds is reported as done. */
@RunWith(RobolectricTestRunner.class)
public class CacheDirProviderTest {

    @Test
    public void successfulSaveAndAppendReportSuccess() {
        assertTrue(CacheDirProvider.saveDocumentFile(RuntimeEnvironment.getApplication(), "doc.txt", "a"));
        // The append runs after the save, so it writes to a file the save has already created.
        assertTrue(CacheDirProvider.appendDocumentFile(RuntimeEnvironment.getApplication(), "doc.txt", "b", "\n"));
    }
}
