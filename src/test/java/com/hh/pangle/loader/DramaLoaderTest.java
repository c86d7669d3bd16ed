/*
 * Drives DramaLoader against a catalogue file. Each test writes JSON into a temp file, points the
 * pangle.djx.catalogue system property at it, starts DJXSdk, and drains the Robolectric main
 * looper so queued callbacks run before the assertions. One test checks the single list passed to
 * loadAllDrama's callback and how each JSON field lands on DramaInfo. The other checks that an
 * unparsable catalogue makes requestDramaById answer null exactly once.
 */
package com.hh.pangle.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.djx.DJXSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import unnamed.DramaInfo;

/** Home drama list: the Pangle catalogue is read page by page into the app's DramaInfo. */
@RunWith(RobolectricTestRunner.class)
public class DramaLoaderTest {

    private File catalogue;

    @Before
    public void setUp() throws Exception {
        catalogue = File.createTempFile("djx", ".json");
        // The property is set here and cleared in tearDown, so one test's file path never carries
        // over to the next test.
        System.setProperty("pangle.djx.catalogue", catalogue.getPath());
        DJXSdk.start((ok, msg) -> { });
        // Runs the start callback and anything else queued on the main looper, so the SDK has
        // started before a test body runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        System.clearProperty("pangle.djx.catalogue");
        catalogue.delete();
    }

    @Test
    public void loadsTheWholeCatalogueAsDramaInfo() throws Exception {
        // Only the first entry carries index, status and desc. The asserts map them through the
        // code: numeric id 7 becomes the string "7", index 3 becomes current, and desc becomes
        // description.
        write("[{\"id\":7,\"title\":\"Rich Heir\",\"total\":80,\"index\":3,\"status\":1,\"desc\":\"d\"},"
                + "{\"id\":8,\"title\":\"Love\",\"total\":60}]");
        List<List<? extends DramaInfo>> answers = new ArrayList<>();
        new DramaLoader().loadAllDrama(list -> { answers.add(list); return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();

        // One answer means the whole two-entry catalogue comes back in a single callback, not one
        // call per page.
        assertEquals(1, answers.size());
        List<? extends DramaInfo> all = answers.get(0);
        assertEquals(Arrays.asList("7", "8"), Arrays.asList(all.get(0).id, all.get(1).id));
        DramaInfo first = all.get(0);
        assertEquals("Rich Heir", first.title);
        assertEquals(80, first.total);
        assertEquals(3, first.current);
        assertEquals(1, first.status);
        assertEquals("d", first.description);
    }

    @Test
    public void failingLookupIsRetriedThenAnswersNullOnce() throws Exception {
        write("not json");
        List<DramaInfo> answers = new ArrayList<>();
        new DramaLoader().requestDramaById(7L, d -> { answers.add(d); return Unit.INSTANCE; });
        // idleFor also advances the looper clock by three seconds, so delayed retries run as well
        // as queued work. A single null answer afterwards shows that the retries end in one
        // failure callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }

    /**
     * Overwrites the temp file with the UTF-8 bytes of the JSON.
     */
    private void write(String json) throws Exception {
        Files.write(catalogue.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
