/*
 * Covers the bottom tab bar at three levels: the adapter binding a single tab item, the main page
 * routing a real tap and an EventBus mask event, and the data centre building home tabs from a
 * loaded config. Config loaded through ServerAnswers is cleared after each test, so later tests do
 * not read it.
 */
package com.syvetor.drama.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.testing.ServerAnswers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import unnamed.FragmentState;
import unnamed.MainEventSubscriber;

/**
 * Main tabs: the bottom tab bar draws each tab's title, colour and icon by its selected state; a tap on a
 * tab shows its page; home style 4 takes its tabs from the user config.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabAdapterTest {

    @After
    public void tearDown() {
        ServerAnswers.clear();
    }

    @Test
    public void selectedTabUsesSelectedColourAndIconOthersTheNormalOnes() {
        Context context = RuntimeEnvironment.getApplication();
        MainTabAdapter adapter = new MainTabAdapter();
        FragmentState tab = new FragmentState(new Fragment());
        tab.setTitle("Home");
        tab.setItemCount(0xFFFF0000);      // selected colour
        tab.setTabIndex(0xFF888888);       // normal colour
        tab.setHeight(android.R.drawable.star_on);        // selected icon
        tab.setScrollOffset(android.R.drawable.star_off); // normal icon

        // The holder wraps a directly inflated tab layout, so convert can run without a
        // RecyclerView.
        BaseViewHolder holder = new BaseViewHolder(
                LayoutInflater.from(context).inflate(R.layout.gz_drama_main_tab_item, null));
        TextView text = holder.itemView.findViewById(R.id.drama_tab_text);
        ImageView icon = holder.itemView.findViewById(R.id.drama_tab_icon);

        // The enabled flag picks the pair: true binds the selected colour and icon, and false
        // binds the normal ones.
        tab.setEnabled(true);
        adapter.convert(holder, tab);
        assertEquals("Home", text.getText().toString());
        assertEquals(0xFFFF0000, text.getCurrentTextColor());
        // getCreatedFromResId names the resource the drawable came from, so the two icons can be
        // told apart.
        assertEquals(android.R.drawable.star_on, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // The same holder is bound again, as happens when a view is recycled, so the second bind
        // must overwrite the first bind's colour and icon.
        tab.setEnabled(false);
        adapter.convert(holder, tab);
        assertEquals(0xFF888888, text.getCurrentTextColor());
        assertEquals(android.R.drawable.star_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tapOnATabShowsItsPageAndTheMaskLeavesThePagerItsRoom() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaMainFragment main = new DramaMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow();
        main.showTabPage(Arrays.asList(new FragmentState(new Fragment()), new FragmentState(new Fragment())));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView bar = main.requireView().findViewById(R.id.weather_tab_container);
        ViewPager2 pages = main.requireView().findViewById(R.id.view_pager);
        // The pager's height is read before the mask appears, as the baseline for the final check.
        int pagesHeight = pages.getHeight();
        assertTrue(pagesHeight > 0);

        // The tap goes through real touch events, so the bar's own hit-testing and click handling
        // pick the page.
        tap(bar.getChildAt(1));
        assertEquals(1, pages.getCurrentItem());

        // the web page darkens the tab bar: the mask covers the bar alone
        EventBus.getDefault().post(new MainEventSubscriber(true, null, 0L, null));
        shadowOf(Looper.getMainLooper()).idle();
        View mask = main.requireView().findViewById(R.id.tab_container_mask);
        assertTrue(mask.isShown());
        assertEquals(bar.getHeight(), mask.getHeight());
        // The mask must not shrink the pager, so its height matches the earlier baseline.
        assertEquals(pagesHeight, pages.getHeight());
    }

    @Test
    public void homeStyleTabsAnswerAtOnceFromTheLoadedConfig() {
        ServerAnswers.load("{\"configInfo\":{\"dramaTypeConfigs\":[{\"typeName\":\"Hot\",\"ord\":1}]}}");
        List<String> titles = new ArrayList<>();
        // No idle comes between this call and the check, so the callback must run before
        // requestHomeTabs returns.
        DataCenter.Companion.getInstance().requestHomeTabs(tabs -> {
            for (FragmentState tab : tabs) titles.add(tab.getTitle());
            return Unit.INSTANCE;
        });
        assertEquals(Arrays.asList("Hot"), titles); // TabListBuilder adds them before it shows the tab page
    }

    /**
     * Taps the view's centre in window coordinates. For example, a view at (0, 1800) sized 540 by
     * 120 gets a tap at (270, 1860). Down and up are dispatched to the root view 10 ms apart, and
     * the idle runs any click work they posted.
     */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
