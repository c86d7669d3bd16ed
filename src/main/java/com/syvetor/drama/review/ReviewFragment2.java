/*
 * Shows two pages in a pager with a tab strip drawn by a RecyclerView grid. Each tab item holds a
 * title, its fragment, two icon resources and a selected flag. initData fills the shared tabs
 * list, which drives the tab adapter, the fragment adapter and both selection methods. Selection
 * works by changing the flags in place and notifying only the rows that changed. setCurrentItem
 * also resumes or pauses a video page before moving the pager, and onViewCreated runs initView
 * before initData because the latter uses both views.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.ApiConstants;
import unnamed.StatusBarCompat;
import unnamed.StringDecoder;
import unnamed.TabInfo;
import unnamed.DeviceInfoHelper2;

@Route(path = "/Drama/ReviewFragment2")
public class ReviewFragment2 extends LayoutBaseFragment {

    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;

    /**
     * The same list is handed to the fragment adapter, so a tab's index is also its page index.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    private ViewPager viewPager;
    private RecyclerView rlTab;
    private TabAdapter tabAdapter;

    /**
     * Clearing first stops tabs from being appended twice when the view is created again for the
     * same fragment instance.
     */
    private void initData() {
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // The first page is routed with no arguments. The second gets a string built from the
        // resolved base-URL identifier plus a suffix, and one boolean set to false.
        LayoutBaseFragment fragment01 = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();
        TabItem<LayoutBaseFragment> tabVideoSJ = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment01);
        tabVideoSJ.selectIconRes = R.drawable.review2_tab_video_sj_select;
        tabVideoSJ.unselectIconRes = R.drawable.review2_tab_video_sj_unselect;
        tabs.add(tabVideoSJ);

        LayoutBaseFragment fragment02 = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                DeviceInfoHelper2.resolveIdentifier(ApiConstants.getBaseUrl()) + StringDecoder.decode(new byte[]{}, new byte[]{})
        ).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        TabItem<LayoutBaseFragment> tabLookWD = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment02);
        tabLookWD.selectIconRes = R.drawable.review2_tab_look_wd_select;
        tabLookWD.unselectIconRes = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(tabLookWD);


        // The span count equals the tab count, so all tabs sit in one row with equal width; two
        // tabs give two columns.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Both callbacks use the full equals, which includes the selected flag, so a tab whose
        // flag changed counts as a different item. Because the adapter starts empty, this first
        // call inserts every tab.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        CommonFragmentAdapter<TabItem<LayoutBaseFragment>> adapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // With two tabs the limit is 1, so both pages stay alive.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes only refresh the tab visuals; video resume and pause happen only through
                // setCurrentItem, which runs on tab clicks and once at start.
                refreshTabUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });
        // Selects the first tab at start and runs the video resume or pause step for it.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * Flips only the flags that differ from the target and notifies only those rows, passing a
     * null payload. Moving from tab 0 to tab 1 notifies both rows, while tapping the tab that is
     * already selected notifies none.
     */
    private void refreshTabUI(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }
        }
    }

    /**
     * Scans the tabs in order and acts only on the first whose fragment is a CSJVideoFragment or
     * MyVideoFragment: it resumes that fragment if it is the target and pauses it otherwise, then
     * stops. With tabs [video, other] and position 1, the video page is paused.
     */
    private void setCurrentItem(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            TabItem<LayoutBaseFragment> item = tabs.get(i);
            BaseFragment fragment = TabItem.fragmentOf(item);
            if (fragment instanceof CSJVideoFragment) {
                if (position == i) {
                    ((CSJVideoFragment) fragment).onVideoResume();
                } else {
                    ((CSJVideoFragment) fragment).onVideoPause();
                }

                break;
            } else if (fragment instanceof MyVideoFragment) {
                if (position == i) {
                    ((MyVideoFragment) fragment).onResume();
                } else {
                    ((MyVideoFragment) fragment).onPause();
                }

                break;
            }
        }

        // The pager fires onPageSelected only when the page actually changes, and that callback
        // calls refreshTabUI too. The second call below then finds no flags left to change.
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarCompat.setLightStatusBar(getActivity());

        initView(view);
        initData();
    }

    /**
     * Implements TabInfo so the fragment adapter can read each page's fragment and title from it.
     */
    public static final class TabItem<T extends BaseFragment> implements TabInfo {
        /**
         * 标题
         */
        public final String tabTitle;
        /**
         * 页面
         */
        private final T fragment;

        /**
         * convert shows one of these two icons depending on selected; either stays 0 if it is
         * never assigned.
         */
        @DrawableRes
        public int selectIconRes;
        @DrawableRes
        public int unselectIconRes;

        /**
         * Mutable, yet it takes part in equals and hashCode, so an item's equality and hash change
         * whenever it is toggled.
         */
        public boolean selected;

        public TabItem(String tabTitle, T fragment) {
            this.tabTitle = tabTitle;
            this.fragment = fragment;
        }

        /**
         * Static accessor that returns the fragment typed as BaseFragment for an item of any type
         * parameter.
         */
        public static BaseFragment fragmentOf(TabItem<?> tab) {
            return tab.fragment;
        }

        /**
         * Two items are equal only when all five fields match, comparing title and fragment with
         * Objects.equals.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            return selectIconRes == tabItem.selectIconRes && unselectIconRes == tabItem.unselectIconRes && selected == tabItem.selected && Objects.equals(tabTitle, tabItem.tabTitle) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(tabTitle, fragment, selectIconRes, unselectIconRes, selected);
        }

        @Override
        public Fragment getFragment() {
            return this.fragment;
        }

        @Override
        public String title() {
            return this.tabTitle;
        }
    }

    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            // Starts with an empty list; rows come in through setNewDiffData.
            super(R.layout.video_fragment_audit_review_2_tab, new ArrayList<>());
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item) {
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectIconRes : item.unselectIconRes);
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);

            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectIconRes : item.unselectIconRes);
        }
    }
}
