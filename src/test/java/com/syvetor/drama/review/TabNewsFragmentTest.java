/*
 * A Robolectric test that adds TabNewsFragment and records its pager's tab count. It then detaches
 * and reattaches the fragment, so that its view is built again, and checks that the count has not
 * changed, which shows the tabs were not added a second time.
 */
package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Review mode's news page: its fixed channels become the pager's tabs, once each. */
@RunWith(RobolectricTestRunner.class)
public class TabNewsFragmentTest {

    @Test
    public void tabsShowOnceWhenTheViewIsMadeAgain() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager fm = host.getSupportFragmentManager();
        TabNewsFragment page = TabNewsFragment.newInstance();
        fm.beginTransaction().add(android.R.id.content, page).commitNow();
        ViewPager pager = page.requireView().findViewById(R.id.tab_news_view_pager);
        // The count from the first view is the baseline, so the test assumes no fixed number of
        // channels.
        int tabs = pager.getAdapter().getCount();

        fm.beginTransaction().detach(page).commitNow(); // the view goes, the page stays (as on the back stack)
        fm.beginTransaction().attach(page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // The pager is looked up again, because reattaching makes a new view and a new pager.
        pager = page.requireView().findViewById(R.id.tab_news_view_pager);
        assertEquals(tabs, pager.getAdapter().getCount());
    }
}
