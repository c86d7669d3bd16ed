/*
 * Hosts a pager of child pages under a custom bottom bar of three icon-and-label buttons, all
 * built in onViewCreated. Two pages come from router lookups; a middle page and its button exist
 * only when the environment check returns false. Button clicks and pager swipes both update which
 * button is shown as selected. Button indices stay 0, 1 and 2 even when the middle page is absent,
 * so pager index 1 may stand for button 2.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiConstants;
import unnamed.DeviceInfoHelper2;
import unnamed.EnvironmentChecker2;
import unnamed.StatusBarCompat;
import unnamed.StringDecoder;

@Route(path = "/Drama/ReviewFragment")
public class ReviewFragment extends LayoutBaseFragment {

    private ViewPager viewPager;
    private CommonFragmentAdapter<TabEntry<LayoutBaseFragment>> commonFragmentAdapter;

    /**
     * Each button is a group of container, icon and label: the container takes the click listener,
     * while the icon and label carry the selected state.
     */
    private LinearLayout shoutianxia;
    private ImageView ivShoutianxia;
    private TextView tvShoutianxia;

    private LinearLayout shouzixun;
    private ImageView ivShouzixun;
    private TextView tvShouzixun;

    private LinearLayout mine;
    private ImageView ivMine;
    private TextView tvMine;

    /**
     * Must run before refreshUI or any click, since both dereference these fields; each label gets
     * its text from StringDecoder.decode.
     */
    private void initView(View view) {
        shoutianxia = view.findViewById(R.id.shoutianxia);
        ivShoutianxia = view.findViewById(R.id.iv_shoutianxia);
        tvShoutianxia = view.findViewById(R.id.tv_shoutianxia);
        tvShoutianxia.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        shouzixun = view.findViewById(R.id.shouzixun);
        ivShouzixun = view.findViewById(R.id.iv_shouzixun);
        tvShouzixun = view.findViewById(R.id.tv_shouzixun);
        tvShouzixun.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        mine = view.findViewById(R.id.mine);
        ivMine = view.findViewById(R.id.iv_mine);
        tvMine = view.findViewById(R.id.tv_mine);
        tvMine.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Takes a button index, not a page index: exactly one icon/label pair ends up selected and the
     * other two are cleared. Any value outside 0..2 leaves every button unchanged.
     */
    private void refreshUI(int position) {
        switch (position) {
            case 0:
                ivShoutianxia.setSelected(true);
                tvShoutianxia.setSelected(true);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 1:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(true);
                tvShouzixun.setSelected(true);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 2:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(true);
                tvMine.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Buttons are updated before the pager moves; if the page actually changes, onPageSelected
     * runs refreshUI again with the mapped index. With the middle page absent, a click on the last
     * button passes 2, the pager limits it to its last page 1, and onPageSelected(1) maps back to
     * button 2.
     */
    private void setCurrentItem(int position) {
        refreshUI(position);
        viewPager.setCurrentItem(position);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);

        StatusBarCompat.setLightStatusBar(getActivity());
        StatusBarCompat.setStatusBarMargin(getActivity(), view);

        viewPager = view.findViewById(R.id.viewPager);
        List<TabEntry<LayoutBaseFragment>> fragments = new ArrayList<>();
        // navigation() returns the routed fragment, and the cast fails with ClassCastException if
        // the route yields another type. Both router-built pages take a string argument, formed
        // from the resolved identifier of the base URL plus a suffix, and two booleans.
        LayoutBaseFragment fragment01 = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                DeviceInfoHelper2.resolveIdentifier(ApiConstants.getBaseUrl()) + StringDecoder.decode(new byte[]{}, new byte[]{})
        ).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        LayoutBaseFragment fragment02 = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                DeviceInfoHelper2.resolveIdentifier(ApiConstants.getBaseUrl()) + StringDecoder.decode(new byte[]{}, new byte[]{})
        ).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();

        // Page order is fragment01, then the optional middle page, then fragment02, so the list
        // holds two or three entries.
        fragments.add(new TabEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment01));
        // When the check returns true, the middle button is hidden and no middle page is added;
        // pages are then 0 and 1 while the matching buttons remain 0 and 2.
        if (EnvironmentChecker2.isFromMarketSource(getContext())) {
            shouzixun.setVisibility(View.GONE);
        } else {
            shouzixun.setVisibility(View.VISIBLE);
            fragments.add(new TabEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance()));
        }
        fragments.add(new TabEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment02));

        commonFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), fragments);
        viewPager.setAdapter(commonFragmentAdapter);

        // Keeps every page alive while swiping: three pages give a limit of 2, and two pages give
        // 1.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // without the middle tab the second page is the last tab's
                refreshUI(position == 1 && shouzixun.getVisibility() == View.GONE ? 2 : position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each click moves to its page, then reports the clicked view to the analytics helper.
        shoutianxia.setOnClickListener(v -> {
            setCurrentItem(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        shouzixun.setOnClickListener(v -> {
            setCurrentItem(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mine.setOnClickListener(v -> {
            setCurrentItem(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The pager starts on page 0 without a page-selected callback for it, so the first button
        // is marked selected here.
        refreshUI(0);

    }
}
