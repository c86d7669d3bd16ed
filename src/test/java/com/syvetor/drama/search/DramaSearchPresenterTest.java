/*
 * A Robolectric test that saves two search records through one DramaSearchPresenter and reads them
 * back through a second one. It checks the list that the second presenter hands to its SearchView.
 * Loading runs off the main thread, so the test polls up to 100 times, sleeping 10 ms and idling
 * the main looper each time.
 */
package com.syvetor.drama.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DramaItem;
import unnamed.SearchView;

/** Search: the search records the page saves are the ones it shows the next time search opens. */
@RunWith(RobolectricTestRunner.class)
public class DramaSearchPresenterTest {

    @Test
    public void savedRecordsAreShownWhenSearchOpensAgain() throws Exception {
        // A presenter with a null view is enough for saving.
        new DramaSearchPresenter(null).saveSearchRecords(Arrays.asList("Heir", "Love"));
        shadowOf(Looper.getMainLooper()).idle();

        List<List<String>> shown = new ArrayList<>();
        new DramaSearchPresenter(new SearchView() {
            public void searchDramaResultCallback(List<DramaItem> list) { }
            public void searchDramaTipCallback(List<DramaItem> list) { }
            public void allSeeDramaListCallback(List<DramaItem> list) { }
            public void guestYouLikeDramaListCallback(List<DramaItem> list) { }
            public void searchRecordListCallback(List<String> list) { shown.add(list); }
        }).loadSearchRecords();
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            Thread.sleep(10); // the records are read on an io thread
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }

        // Exactly one callback must arrive, holding the records in the order they were saved.
        assertEquals(Arrays.asList(Arrays.asList("Heir", "Love")), shown);
    }
}
