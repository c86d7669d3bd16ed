/*
 * Builds the ordered list of FragmentState entries for the main tab page and hands it to the
 * presenter's view. sourceType and homeStyle choose the first tab, a video tab is added for only
 * one channel, and the fuli and mine tabs always end the list. Each entry is filled through apply
 * with a decoded title, two colors parsed from decoded strings into tabIndex and itemCount, and a
 * selected and an unselected drawable id stored in height and scrollOffset.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AppUtils
import unnamed.ChannelUtil
import unnamed.FragmentState
import unnamed.StringDecoder

class TabListBuilder(
    private val presenter: DramaMainPresenter,
    private val sourceType: Int,                       // 内容来源，2 为快手
) : (Int) -> Unit {
    /**
     * When sourceType is not 2, homeStyle picks the home tab: 4 takes tabs from DataCenter, 5 uses
     * DramaHomeFragmentB, and any other value uses DramaHomeFragment. For example, sourceType 1
     * with homeStyle 5 gives the B home tab, then the optional video tab, fuli and mine.
     */
    override fun invoke(homeStyle: Int) {
        // With a null view nothing is built or shown.
        presenter.view?.let { view ->
            val fragmentStateList = ArrayList<FragmentState>()
            // sourceType 2 ignores homeStyle and always starts with the DramaKSHomeFragment tab.
            if (sourceType == 2) {
                fragmentStateList.add(
                    FragmentState(DramaKSHomeFragment()).apply {
                        title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        isEnabled = true
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // parse, so each decoded value here must be a valid color string.
                        tabIndex = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        itemCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // The same selected and unselected home icon pair is used for all three
                        // home variants.
                        height = R.drawable.drama_main_tab_icon_home_selected
                        scrollOffset = R.drawable.drama_main_tab_icon_home_unselected
                    })

            } else {
                when (homeStyle) {
                    4 -> {
                        // With homeStyle 4 no local home fragment is created; the tabs from the
                        // requestHomeTabs callback are appended to this same list.
                        DataCenter.getInstance().requestHomeTabs { tabs ->
                            fragmentStateList.addAll(tabs)
                        }
                    }

                    5 -> fragmentStateList.add(
                        FragmentState(DramaHomeFragmentB()).apply {
                            title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            // isEnabled is set only on the home tabs; the video, fuli and mine
                            // entries keep FragmentState's default.
                            isEnabled = true
                            tabIndex = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            itemCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            height = R.drawable.drama_main_tab_icon_home_selected
                            scrollOffset = R.drawable.drama_main_tab_icon_home_unselected
                        })

                    else -> fragmentStateList.add(
                        FragmentState(DramaHomeFragment()).apply {
                            title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            isEnabled = true
                            tabIndex = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            itemCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            height = R.drawable.drama_main_tab_icon_home_selected
                            scrollOffset = R.drawable.drama_main_tab_icon_home_unselected
                        })
                }
            }

            // 视频页配置，根据渠道包判断是否展示
            val channel = ChannelUtil.getChannel(AppUtils.getApplication())
            // The video tab goes between the home tabs and fuli only when the app channel equals
            // the decoded value; otherwise the list is one entry shorter.
            if (channel == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                // The fragment is looked up through ARouter by a decoded path, and the cast fails
                // if navigation returns null or something other than a LayoutBaseFragment.
                val videoFrag = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .navigation() as LayoutBaseFragment

                fragmentStateList.add(
                    FragmentState(videoFrag).apply {
                        title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        tabIndex = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        itemCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        height = R.drawable.drama_main_tab_icon_video_selected
                        scrollOffset = R.drawable.drama_main_tab_icon_video_unselected
                    }
                )
            }

            // 福利中心
            fragmentStateList.add(
                FragmentState(DramaFuliFragment()).apply {
                    title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tabIndex = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    itemCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    height = R.drawable.drama_main_tab_icon_tixian_selected
                    scrollOffset = R.drawable.drama_main_tab_icon_tixian_unselected
                })

            // 我的
            fragmentStateList.add(
                FragmentState(DramaMineFragment()).apply {
                    title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tabIndex = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    itemCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    height = R.drawable.drama_main_tab_icon_mine_selected
                    scrollOffset = R.drawable.drama_main_tab_icon_mine_unselected
                })

            // Example: sourceType 2 with a channel that does not match gives three tabs, KS home,
            // fuli and mine, in that order.
            view.showTabPage(fragmentStateList)
        }
    }
}
