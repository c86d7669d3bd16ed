/*
 * Builds a screen with a row of icon tabs over a ViewPager, where each tab holds a child fragment.
 * initData creates the fragments (most through ARouter routes, one news fragment directly) and
 * wraps each in a TabItem. It adds them to the shared tabs list, which feeds both the tab
 * RecyclerView adapter and the pager's fragment adapter, so a tab's index equals its page index.
 * Selection lives in each TabItem's selected flag. Page swipes and tab taps both end in
 * refreshTabUI, which flips the flags and asks the tab adapter to rebind only the rows that
 * changed.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import unnamed.EnvironmentChecker2;
import unnamed.ConfigKeys4;
import unnamed.StatusBarCompat;
import unnamed.TabInfo;
import unnamed.DeviceInfoHelper2;

@Route(path = "/Drama/ReviewFragment3")
public class ReviewFragment3 extends LayoutBaseFragment {

    /**
     * Shows one page for each entry of tabs, in the same order as the tab row.
     */
    private ViewPager viewPager;
    private RecyclerView rlTab;
    /**
     * Holds the entries of tabs once setNewDiffData runs; its rows read the selected flag to
     * choose the text color and icon.
     */
    private TabAdapter tabAdapter;
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;
    /**
     * Sets tab order and holds selection state; both adapters are built from it, so it must be
     * fully filled before either is set up.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_3;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarCompat.setLightStatusBar(getActivity());
        // initView must come before initData, which reads viewPager and rlTab.
        initView(view);
        initData();
    }

    private void initView(View view) {
        this.viewPager = view.findViewById(R.id.viewPager);
        this.rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * Order matters here: all tabs are collected first, and then the grid span, the tab adapter
     * data, the pager adapter, the listeners and the first selection are set from the complete
     * list.
     */
    private void initData() {

        // Clearing first keeps a repeated call from appending a second set of tabs to the existing
        // ones.
        this.tabs.clear();
        this.tabAdapter = new TabAdapter();
        this.rlTab.setAdapter(this.tabAdapter);

        // Each routed fragment gets a URL, built from the base URL for the current debug setting
        // plus a path, and two boolean flags. The cast fails at runtime if the route yields
        // something other than a LayoutBaseFragment.
        LayoutBaseFragment mTQFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfoHelper2.getBaseUrl(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        TabItem<LayoutBaseFragment> tqTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mTQFragment);
        tqTab.selectedIconRes = R.drawable.review2_tab_look_tq_select;
        tqTab.unselectedIconRes = R.drawable.review2_tab_look_tq_unselect;
        this.tabs.add(tqTab);


        LayoutBaseFragment mYSFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfoHelper2.getBaseUrl(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> ysTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mYSFragment);
        ysTab.selectedIconRes = R.drawable.review2_tab_look_ys_select;
        ysTab.unselectedIconRes = R.drawable.review2_tab_look_ys_unselect;
        this.tabs.add(ysTab);

        // optional news tab, only when configured and not excluded by the environment checks
        if (!TextUtils.isEmpty(ConfigKeys4.stringConfig30) && !EnvironmentChecker2.isFromMarketSource(this.getContext()) && !EnvironmentChecker2.isFromOfficialSource(this.getContext())) {
            // Added only when stringConfig30 is non-empty and neither source check is true. The
            // tab count is therefore four or five, and every later tab's index shifts by one when
            // this tab is present.
            TabItem<LayoutBaseFragment> sjTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    TabBaiduNewsFragment.newInstance(true));
            sjTab.selectedIconRes = R.drawable.review2_tab_look_sj_select;
            sjTab.unselectedIconRes = R.drawable.review2_tab_look_sj_unselect;
            this.tabs.add(sjTab);
        }
        LayoutBaseFragment mwFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfoHelper2.getBaseUrl(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> mwTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mwFragment);
        mwTab.selectedIconRes = R.drawable.review2_tab_look_mw_select;
        mwTab.unselectedIconRes = R.drawable.review2_tab_look_mw_unselect;
        this.tabs.add(mwTab);

        LayoutBaseFragment wzFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfoHelper2.getBaseUrl(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> wzTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), wzFragment);
        wzTab.selectedIconRes = R.drawable.review2_tab_look_wd_select;
        wzTab.unselectedIconRes = R.drawable.review2_tab_look_wd_unselect;
        this.tabs.add(wzTab);

        // The span count equals the final tab count, so all tabs fit in one row with one column
        // each; five tabs give five columns. This must come after the last add.
        this.rlTab.setLayoutManager(new GridLayoutManager(getContext(), this.tabs.size()));
        // Diffs the filled list against the adapter's initial empty list, so every tab arrives as
        // an insertion.
        this.tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(this.tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

        });
        //初始化adapter
        CommonFragmentAdapter adapter = new CommonFragmentAdapter<>(this.getChildFragmentManager(), this.tabs);
        this.viewPager.setAdapter(adapter);
        // A limit of size minus one keeps every page alive once it is created. With five tabs the
        // limit is four, so switching tabs does not destroy and recreate child fragments.
        this.viewPager.setOffscreenPageLimit(this.tabs.size() - 1);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe reaches here with the new page index, which matches the tab index
                // because both adapters read tabs.
                ReviewFragment3.this.refreshTabUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        this.tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap moves the pager, and the pager's listener then calls refreshTabUI again.
                // That second call changes nothing because the flags already match.
                ReviewFragment3.this.setCurrentItem(position);
            }
        });

        // Starts on the first tab and marks it selected directly, so the tab row shows a selection
        // even if the pager reports no page change for position zero.
        this.setCurrentItem(0);

    }

    /**
     * Used by tap handling and by the initial setup; it updates the pager and the tab row
     * together.
     */
    private void setCurrentItem(int position) {
        this.viewPager.setCurrentItem(position);
        this.refreshTabUI(position);
    }

    /**
     * Changes at most two rows per call: the newly selected one and the one selected before. A
     * position outside the list deselects every tab. Example: moving from 0 to 2 sets tab 2 true
     * and tab 0 false, and notifies rows 2 and 0 only.
     */
    private void refreshTabUI(int selectPosition) {
        for (int i = 0; i < this.tabs.size(); i++) {
            if (i == selectPosition) {
                if (!this.tabs.get(i).selected) {
                    this.tabs.get(i).selected = true;
                    // A null payload makes RecyclerView pass an empty payload list, so the row is
                    // bound again from the item's current fields.
                    this.tabAdapter.notifyItemChanged(i, null);
                }
            } else if (this.tabs.get(i).selected) {
                this.tabs.get(i).selected = false;
                this.tabAdapter.notifyItemChanged(i, null);
            }
        }
    }

    /**
     * Pairs a title, two icon resources and a selected flag with the child fragment it shows. It
     * serves the tab row and, through TabInfo, the pager adapter.
     */
    public static final class TabItem<T extends BaseFragment> implements TabInfo {
        public final String tabTitle;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int unselectedIconRes;
        /**
         * Mutated in place by refreshTabUI; equals and hashCode include it, so an item's equality
         * changes when its selection does.
         */
        public boolean selected;
        private final T fragment;

        public TabItem(String tabTitle, T t) {
            this.tabTitle = tabTitle;
            this.fragment = t;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Comparing exact classes means a TabItem can only equal another TabItem, never an
            // object of another type.
            if (o == null || TabItem.class != o.getClass()) {
                return false;
            }
            TabItem<?> tabItem = (TabItem<?>) o;
            // Two items are equal only when their titles, both icons, selection and fragment all
            // match; fragments are compared with their own equals.
            return selectedIconRes == tabItem.selectedIconRes && unselectedIconRes == tabItem.unselectedIconRes && selected == tabItem.selected && Objects.equals(tabTitle, tabItem.tabTitle) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(tabTitle, fragment, selectedIconRes, unselectedIconRes, selected);
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return this.tabTitle;
        }
    }

    /**
     * Binds each TabItem into the tab layout: the title text, a color picked by the selected flag,
     * and the selected or unselected icon.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            // Starts with an empty list; the rows arrive later through setNewDiffData.
            super(R.layout.video_fragment_audit_review_3_tab, new ArrayList<>());
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            // Color.parseColor throws IllegalArgumentException if the chosen string is not a color
            // it can parse.
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }
}
