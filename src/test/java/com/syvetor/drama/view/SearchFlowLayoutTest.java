package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Search records: a search made while the records' views are still to be drawn goes to the front of the ten. */
@RunWith(RobolectricTestRunner.class)
public class SearchFlowLayoutTest {

    @Test
    public void searchRightAfterTenRecordsAreShownKeepsTheNewestTen() {
        SearchFlowLayout records = new SearchFlowLayout(RuntimeEnvironment.getApplication());
        records.setTags(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"));

        assertTrue(records.addTag("Heir"));
        assertEquals(Arrays.asList("Heir", "1", "2", "3", "4", "5", "6", "7", "8", "9"), records.getTags());
    }
}
