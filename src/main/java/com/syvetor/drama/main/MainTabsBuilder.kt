/*
 * Adds one home-tab entry to the shared tab list on each call. The type code picks the fragment,
 * and every other field gets the same values in both branches. Repeated calls add duplicate
 * entries.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.syvetor.drama.R
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import unnamed.FragmentState
import unnamed.StringDecoder

/**
 * Adds the home tab; type 2 uses [DramaHomeFragmentB].
 */
class MainTabsBuilder(private val tabs: MutableList<FragmentState>) : Function1<Int, Unit> {

    /**
     * Any type except 2, including 0 and negative values, takes the else branch.
     */
    override fun invoke(type: Int) {
        if (type == 2) {
            tabs.add(FragmentState(DramaHomeFragmentB()).apply {
                title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                isEnabled = true
                // Color.parseColor throws IllegalArgumentException on text it cannot parse, so the
                // tab would not be added.
                tabIndex = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                itemCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // height and scrollOffset hold drawable resource ids: the selected icon first,
                // then the unselected one.
                height = R.drawable.drama_main_tab_icon_home_selected
                scrollOffset = R.drawable.drama_main_tab_icon_home_unselected
            })
        } else {
            tabs.add(FragmentState(DramaHomeFragment()).apply {
                title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                isEnabled = true
                tabIndex = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                itemCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                height = R.drawable.drama_main_tab_icon_home_selected
                scrollOffset = R.drawable.drama_main_tab_icon_home_unselected
            })
        }
    }
}
