/*
 * Builds a bottom-tab screen: initData puts TabItem pages into one list, three created through
 * ARouter routes and one optional news page. It hands that same list to a TabAdapter, shown as a
 * one-row grid, and to a CommonFragmentAdapter on the ViewPager. Each TabItem's selected flag ties
 * the two together. A tab click goes through setCurrentItem and a swipe through onPageSelected,
 * and both end in refreshTabUI, which flips the flags and rebinds only the tabs whose state
 * changed. initView must run before initData, because initData uses both views.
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

import unnamed.DebugConfig;
import unnamed.StringDecoder;
import unnamed.EnvironmentChecker;
import unnamed.ConfigKeys4;
import unnamed.StatusBarCompat;
import unnamed.TabInfo;
import unnamed.DeviceInfoHelper;

/**
 * Registered under an ARouter path, so other modules can get this fragment by route rather than by
 * class.
 */
@Route(path = "/Drama/ReviewFragment4")
public class ReviewFragment4 extends LayoutBaseFragment {

    private ViewPager viewPager;
    private RecyclerView rlTab;
    private TabAdapter tabAdapter;
    private AsyncListDiffer<ReviewFragment4.TabItem<LayoutBaseFragment>> diffUtil;

    /**
     * Ordered tab list shared by the tab row and the pager: index i here is both grid cell i and
     * ViewPager page i, and refreshTabUI relies on that match.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_4;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarCompat.setLightStatusBar(getActivity());

        // Views are looked up first because initData sets adapters and listeners on viewPager and
        // rlTab right away.
        initView(view);
        initData();
    }

    private void initData() {

        // Cleared first because the field outlives the fragment's view, so building the view again
        // does not add a second set of tabs.
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // Each routed page is built the same way: a route path, a string extra made from the rid
        // for the server URL plus a suffix, and two boolean extras. The cast throws
        // ClassCastException if the route yields anything other than a LayoutBaseFragment.
        LayoutBaseFragment topicFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfoHelper.getRid(DebugConfig.getServerUrl()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();

        ReviewFragment4.TabItem tabItem1 = new ReviewFragment4.TabItem<LayoutBaseFragment>(StringDecoder.decode(new byte[]{}, new byte[]{}), topicFragment);
        tabItem1.selectedIconRes = R.drawable.review4_topic_sel;
        tabItem1.normalIconRes = R.drawable.review4_topic_nor;
        tabs.add(tabItem1);

        // The news tab is added only when the app is not from the market source and the channel
        // check does not hide it. The list therefore holds three or four tabs, and the later tabs'
        // indices move down by one when it is missing.
        if (!EnvironmentChecker.isFromMarketSource(getContext()) && !isKsdjZiXunHideChannel()) {
            TabBaiduNewsFragment4 baiduNewsFragment = TabBaiduNewsFragment4.newInstance();
            ReviewFragment4.TabItem tabItem2 = new ReviewFragment4.TabItem<LayoutBaseFragment>(StringDecoder.decode(new byte[]{}, new byte[]{}), baiduNewsFragment);
            tabItem2.selectedIconRes = R.drawable.review4_new_sel;
            tabItem2.normalIconRes = R.drawable.review4_new_nor;
            tabs.add(tabItem2);
        }

        LayoutBaseFragment recomendFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfoHelper.getRid(DebugConfig.getServerUrl()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();

        ReviewFragment4.TabItem tabItem3 = new ReviewFragment4.TabItem<LayoutBaseFragment>(StringDecoder.decode(new byte[]{}, new byte[]{}), recomendFragment);
        tabItem3.selectedIconRes = R.drawable.review4_text_sel;
        tabItem3.normalIconRes = R.drawable.review4_text_nor;
        tabs.add(tabItem3);

        // Same route pattern as the first routed page, but the two boolean extras are true then
        // false instead of false then true.
        LayoutBaseFragment homeFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfoHelper.getRid(DebugConfig.getServerUrl()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();

        ReviewFragment4.TabItem tabItem4 = new ReviewFragment4.TabItem<LayoutBaseFragment>(StringDecoder.decode(new byte[]{}, new byte[]{}), homeFragment);
        tabItem4.selectedIconRes = R.drawable.review4_mine_sel;
        tabItem4.normalIconRes = R.drawable.review4_mine_nor;
        tabs.add(tabItem4);

        // The span count equals the tab count, so every tab gets one cell in a single row: four
        // columns with the news tab, three without it.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Both diff checks use TabItem.equals, which also compares the selected flag.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<ReviewFragment4.TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull ReviewFragment4.TabItem<LayoutBaseFragment> oldItem, @NonNull ReviewFragment4.TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull ReviewFragment4.TabItem<LayoutBaseFragment> oldItem, @NonNull ReviewFragment4.TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });
        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // Keeps every other page alive beside the current one: with 4 tabs the limit is 3, so
        // switching tabs never recreates a page's fragment.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipe path: the pager has already moved, so only the tab highlight needs
                // updating.
                refreshTabUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Click path: moves the pager and updates the highlight in one call.
                setCurrentItem(position);
            }
        });

        // Marks the first tab as selected at startup. No TabItem starts selected, so without this
        // call no tab would be highlighted.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * One tab entry holding the title, page fragment, both icons and the highlight flag; it
     * exposes the fragment and title through TabInfo.
     */
    public static final class TabItem<T extends BaseFragment> implements TabInfo {
        public final String title;
        private final T fragment;

        @DrawableRes
        public int selectedIconRes;

        @DrawableRes
        public int normalIconRes;

        /**
         * Highlight state written by refreshTabUI. Because equals and hashCode include it, an
         * item's equality changes when it is selected.
         */
        public boolean selected;

        public TabItem(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return title;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            // Two items are equal only when all five fields match; fragments are compared with
            // their own equals.
            return selectedIconRes == tabItem.selectedIconRes && normalIconRes == tabItem.normalIconRes && selected == tabItem.selected && Objects.equals(title, tabItem.title) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, fragment, selectedIconRes, normalIconRes, selected);
        }
    }

    public static final class TabAdapter extends BaseQuickAdapter<ReviewFragment4.TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            // Starts with an empty list; the real items arrive through setNewDiffData in initData.
            super(R.layout.video_fragment_audit_review_4_tab, new ArrayList<>());
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ReviewFragment4.TabItem item) {

            helper.setText(R.id.tv_tab_text, item.title);
            // Text colour and icon both follow the selected flag. Color.parseColor throws
            // IllegalArgumentException if the decoded string is not a colour it accepts.
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.normalIconRes);

        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, ReviewFragment4.TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            // Renders the whole cell again whatever the payloads contain, so a partial rebind
            // draws the same state as convert.
            super.convertPayloads(helper, item, payloads);

            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.normalIconRes);
        }

    }

    private void setCurrentItem(int index) {
        viewPager.setCurrentItem(index);
        // Updates the highlight directly instead of waiting for onPageSelected, so it also works
        // when index is already the pager's current page.
        refreshTabUI(index);
    }

    /**
     * Flips only the flags that differ from the target index. Moving from tab 0 to tab 2 clears
     * tab 0 and sets tab 2, which gives two notifyItemChanged calls while tabs 1 and 3 stay
     * untouched; selecting the current tab again sends none.
     */
    private void refreshTabUI(int currentIndex) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == currentIndex) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    // The adapter binds from these same TabItem objects, so after this
                    // notification convert draws the new flag.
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

    private boolean isKsdjZiXunHideChannel() {
        // Returns true only when ConfigKeys4.CHANNEL matches the decoded channel name and at least
        // one of the four source checks holds; otherwise it returns false. A true result hides the
        // news tab in initData.
        if (ConfigKeys4.CHANNEL.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            boolean isTest = EnvironmentChecker.isFromOfficialSource(getContext())
                    || EnvironmentChecker.isFromMarketSource(getContext())
                    || EnvironmentChecker.isFromAlternateSource1(getContext())
                    || EnvironmentChecker.isFromTestSource(getContext());
            return isTest;
        } else {
            return false;
        }
    }
}
