/*
 * Each test hosts a heat-type page in a plain AppCompatActivity, commits it with commitNow and
 * idles the main looper so the list lays out before its children are read. The group helpers build
 * DramaHeatGroup fixtures, and the optional reported list records each title in the order its
 * item's type is read. Both page variants share one end-of-list check through their common base
 * type, after recommend mode has been switched on.
 */
package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DramaHeatGroup;
import unnamed.DramaInfo;
import unnamed.DramaItem;

/**
 * Home drama list: a heat-type page of the home tab shows, as cards, the dramas of its own heat type
 * from the groups the home page hands it, and each card reports the drama it shows; a recommended list loads
 * page after page and ends where the pages end.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaHomeDetailFragmentTest {

    /**
     * Only the "Hot" group's titles, in their order, are expected, so the "New" group's drama must
     * not reach the grid even though it comes first in the list.
     */
    @Test
    public void pageShowsTheDramasOfItsHeatType() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaHomeDetailFragment page = DramaHomeDetailFragment.Companion.newInstance("Hot");
        page.setDramaList(Arrays.asList(group("New", "Love in Spring"), group("Hot", "Rich Heir", "Heir Returns")));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Idling runs the work posted during the commit, so the RecyclerView has laid out its
        // cards before the loop below reads them.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = page.requireView().findViewById(R.id.recycler_view);
        List<String> titles = new ArrayList<>();
        // Only laid-out children are counted. A child without a title view, such as a footer, is
        // skipped by the null check.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.title_tv);
            if (title != null) titles.add(title.getText().toString());
        }
        assertEquals(Arrays.asList("Rich Heir", "Heir Returns"), titles);
    }

    /**
     * The exact four-entry list checks order and count together: a card that reads its drama
     * twice, or one left unread, changes the list.
     */
    @Test
    public void cardsShownAgainWithOtherDramasReportTheirExposure() {
        List<String> reported = new ArrayList<>();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaHomeDetailFragment page = DramaHomeDetailFragment.Companion.newInstance("Hot");
        page.setDramaList(Arrays.asList(group("Hot", reported, "Rich Heir", "Heir Returns")));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // The second call replaces the shown dramas with another group of the same heat type, so
        // the last two titles come only from the new cards.
        page.allDramaListByHeatTypeCallback(Arrays.asList(group("Hot", reported, "Love in Spring", "Spring Again")));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("Rich Heir", "Heir Returns", "Love in Spring", "Spring Again"), reported);
    }

    @Test
    public void recommendPageBeyondTheLastShowsTheEndOfTheList() {
        DramaHomeDetailFragment page = DramaHomeDetailFragment.Companion.newInstance("Hot");
        page.setUserByRecommend(true);
        assertAnEmptyPageEndsTheList(page);
    }

    @Test
    public void recommendPageBeyondTheLastShowsTheEndOfTheListOnPageB() {
        DramaHomeDetailFragmentB page = DramaHomeDetailFragmentB.Companion.newInstance("Hot", 1);
        page.setUserByRecommend(true);
        assertAnEmptyPageEndsTheList(page);
    }

    /**
     * The caller must turn on recommend mode first. Each call builds its own host activity, so the
     * two variants share no state.
     */
    private static void assertAnEmptyPageEndsTheList(BaseDramaHomeDetailFragment page) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // A first non-empty page fills the list. The idle that follows lets the load-more footer
        // ask for the next page.
        page.fillDramaByRecommend(group("Hot", "Rich Heir", "Heir Returns").dramaItems, false);
        // the footer asks for the next page; the request stops at the content SDK's hidden (empty) config address
        assertThrows(IllegalArgumentException.class, () -> shadowOf(Looper.getMainLooper()).idle());

        page.fillDramaByRecommend(new ArrayList<>(), true); // the answer: the next page has no dramas
        shadowOf(Looper.getMainLooper()).idle();

        View footer = footer(page.requireView().findViewById(R.id.recycler_view));
        // The end view shows and the fail view stays hidden, so an empty page ends the list
        // instead of counting as a failed load.
        assertEquals(View.VISIBLE, footer.findViewById(R.id.load_more_load_end_view).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.load_more_load_fail_view).getVisibility());
    }

    /**
     * Returns the first laid-out child that holds the end view. If the footer is not on screen, it
     * fails with an AssertionError rather than a null.
     */
    private static View footer(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.load_more_load_end_view) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no load-more footer");
    }

    /**
     * A null reported list gives plain DramaItems that record nothing.
     */
    private static DramaHeatGroup group(String name, String... titles) {
        return group(name, null, titles);
    }

    /** A group whose dramas add their title to reported when an exposure reads them. */
    private static DramaHeatGroup group(String name, List<String> reported, String... titles) {
        DramaHeatGroup group = new DramaHeatGroup();
        group.name = name;
        for (String title : titles) {
            // The anonymous subclass adds the title each time getDramaType is called, then returns
            // the parent's value, so the card sees the same type either way.
            DramaItem item = reported == null ? new DramaItem() : new DramaItem() {
                @Override
                public String getDramaType() {
                    reported.add(title);
                    return super.getDramaType();
                }
            };
            item.dpDrama = new DramaInfo();
            item.dpDrama.title = title;
            item.dpDrama.type = "Urban";
            item.gzType = 1; // a typed drama: its card hides the tip (the type-0 tip colours are hidden strings)
            group.dramaItems.add(item);
        }
        return group;
    }
}
