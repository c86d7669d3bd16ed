/*
 * Binds each FragmentState to a tab item, setting its title and picking the text colour and icon
 * resource by whether the item is enabled.
 */
package com.syvetor.drama.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.drama.R
import unnamed.FragmentState

class MainTabAdapter : BaseQuickAdapter<FragmentState, BaseViewHolder>(R.layout.gz_drama_main_tab_item) {
    public override fun convert(holder: BaseViewHolder, item: FragmentState) {
        holder.setText(R.id.drama_tab_text, item.title)
        // An enabled item takes its colour from itemCount and its icon from height; otherwise
        // tabIndex and scrollOffset are used.
        holder.setTextColor(R.id.drama_tab_text, if (item.isEnabled) item.itemCount else item.tabIndex)
        holder.setImageResource(R.id.drama_tab_icon, if (item.isEnabled) item.height else item.scrollOffset)
    }
}
