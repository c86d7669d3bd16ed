/*
 * Runs DramaSearchCallback on three dramas with the query "Heir". It checks that a single
 * delivery, made after the main looper drains, holds only the two matching items.
 */
package com.syvetor.drama.datacenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import unnamed.DramaInfo;
import unnamed.DramaItem;

/** Search: the catalogue is filtered by the typed name and the matches are handed back on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class DramaSearchCallbackTest {

    @Test
    public void keepsOnlyDramasWhoseNameContainsTheQuery() {
        List<List<? extends DramaItem>> delivered = new ArrayList<>();
        // Starts from an empty list, so everything delivered comes from the invoke below.
        DramaSearchCallback search = new DramaSearchCallback("Heir", new ArrayList<>(), found -> {
            delivered.add(found);
            return Unit.INSTANCE;
        });

        DramaItem first = drama("The Rich Heir");
        DramaItem second = drama("Heir Returns");
        // "Love in Spring" lacks the query and must be dropped; the other two sit at either end.
        search.invoke(Arrays.asList(first, drama("Love in Spring"), second));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, delivered.size());
        // The same objects come back, in their input order.
        assertEquals(Arrays.asList(first, second), delivered.get(0));
    }

    private static DramaItem drama(String title) {
        DramaItem item = new DramaItem();
        // The title is set on dpDrama, the field the search reads.
        item.dpDrama = new DramaInfo();
        item.dpDrama.title = title;
        return item;
    }
}
