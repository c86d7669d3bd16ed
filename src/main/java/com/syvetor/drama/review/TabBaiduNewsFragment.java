/*
 * Hosts a tabbed news screen. After its view is created, it asks the news component for the tab
 * list, passing the current user's id and a TabsCallback built with this fragment. onTabsLoaded
 * forwards the delivered list to buildTabs. buildTabs turns each usable entry into a TabInfo with
 * a title, a channel and its own item fragment, then binds them to the ViewPager and TabLayout.
 * The pager and tab strip fields are assigned in onViewCreated and read in buildTabs, so tabs can
 * only be built once the view exists.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import unnamed.RequestParams;
import unnamed.StatusBarCompat;
import unnamed.StringDecoder;
import unnamed.TabsCallback;
import unnamed.UserManager;

public class TabBaiduNewsFragment extends LayoutBaseFragment {

    /**
     * Backing list for the pager adapter. The adapter keeps this same instance, so clearing and
     * refilling it changes what the adapter reports.
     */
    private final List<TabInfo> SHOW_TABS = new ArrayList<>();
    private ViewPager viewPager;
    private TabLayout newTopTab;

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);
        View vDivider = view.findViewById(R.id.v_divider);
        // This flag is written by newInstance. When it is true, the status-bar placeholder takes
        // the real status-bar height so the content starts below it. Missing arguments or a
        // missing flag count as false.
        if (getArguments() != null && getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            View statusBar = view.findViewById(R.id.status_bar);
            ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
            layoutParams.height = StatusBarCompat.getStatusBarHeight(getActivity());
        }
        vDivider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

        // The tab request identifies the current user.
        RequestParams requestParams = new RequestParams();
        requestParams.type = StringDecoder.decode(new byte[]{}, new byte[]{});
        requestParams.userId = UserManager.getInstance().getUser().getUserId();
        ComponentManager.Companion.getInstance().getNewsComponent().requestNewsTabs(getContext(), requestParams, new TabsCallback(this));
    }

    /**
     * Defaults to no status-bar spacing.
     */
    public static TabBaiduNewsFragment newInstance() {
        return newInstance(false);
    }

    public static TabBaiduNewsFragment newInstance(boolean isTopMargin) {
        TabBaiduNewsFragment fragment = new TabBaiduNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isTopMargin);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The Unit return type matches a Kotlin-style callback signature; the method only forwards the
     * list.
     */
    public Unit onTabsLoaded(List<String> data) {
        buildTabs(data);
        return null;
    }

    /**
     * State-saving pager adapter on the host's child fragment manager. Each page and title is read
     * straight from the TabInfo at that position.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {
        private final List<TabInfo> tabs;

        public TabPagerAdapter(@NonNull Fragment f, List<TabInfo> tabs) {
            super(f.getChildFragmentManager());
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the fragment already stored in TabInfo; no page fragment is created here.
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        public List<TabInfo> getTabs() {
            return tabs;
        }
    }

    /**
     * A null list leaves the current tabs and adapter as they are. Entries without the separator
     * are skipped, so three entries of which one lacks it yield two tabs.
     */
    public void buildTabs(List<String> data) {
        if (data != null) {
            SHOW_TABS.clear();
            for (String tab : data) {
                if (tab.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String[] split = tab.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The piece before the separator becomes the tab title and the piece after it
                    // becomes the channel.
                    TabInfo info = new TabInfo(split[0], split[1]);
                    // Each tab gets its own item fragment for its channel, created with the
                    // refresh flag set to true.
                    Fragment item = TabBaiduNewsItemFragment.newInstance(info.channel, true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.fragment = item;
                    SHOW_TABS.add(info);
                }
            }
            // Every load installs a new adapter, replacing any earlier one.
            TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(TabBaiduNewsFragment.this, SHOW_TABS);
            viewPager.setAdapter(tabPagerAdapter);
            // Keeps up to data.size() - 1 pages alive on each side of the current one; five
            // entries give a limit of four.
            viewPager.setOffscreenPageLimit(data.size() - 1);
            // The tab strip builds its tabs from the adapter's page titles.
            newTopTab.setupWithViewPager(viewPager);
        }
    }

    /**
     * Title and channel come from the split entry; fragment is filled in afterwards by buildTabs.
     */
    public static class TabInfo {
        public String title;
        public String channel;
        public Fragment fragment;

        public TabInfo(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }
}
