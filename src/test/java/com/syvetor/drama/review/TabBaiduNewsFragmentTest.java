package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.syvetor.drama.R;
import com.talratra.guang.base.beans.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import unnamed.ModuleRegistry;
import unnamed.TabsCallback;
import unnamed.UserService;

/** Review mode's Baidu news page: the channels the news component loads become the pager's tabs, once each. */
@RunWith(RobolectricTestRunner.class)
public class TabBaiduNewsFragmentTest {

    /** The page asks for the tabs with the signed-in user: put one where the user module keeps the server's answer. */
    @Before
    public void signIn() {
        setUser(new UserInfo());
    }

    @After
    public void signOut() {
        setUser(null);
    }

    private static void setUser(UserInfo user) {
        Object session = ReflectionHelpers.getField(ModuleRegistry.getModule(UserService.class), "api");
        ReflectionHelpers.setField(session, "userInfo", user);
    }

    @Test
    public void tabsShowOnceWhenTheViewIsMadeAgain() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager fm = host.getSupportFragmentManager();
        TabBaiduNewsFragment page = TabBaiduNewsFragment.newInstance();
        fm.beginTransaction().add(android.R.id.content, page).commitNow();
        new TabsCallback(page).onTabsLoaded(Collections.singletonList("ab"));

        fm.beginTransaction().detach(page).commitNow(); // the view goes, the page stays (as on the back stack)
        fm.beginTransaction().attach(page).commitNow();
        new TabsCallback(page).onTabsLoaded(Collections.singletonList("ab")); // the new view's request answers
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = page.requireView().findViewById(R.id.tab_news_view_pager);
        assertEquals(1, pager.getAdapter().getCount());
    }
}
