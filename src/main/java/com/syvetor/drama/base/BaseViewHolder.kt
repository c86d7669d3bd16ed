/*
 * Reports a one-time exposure event for a list item once its view is fully on screen. onBind
 * stores the item and re-arms the exposure flag, and onBind, onResume and onScrollStop all lead to
 * trackModuleShow, which posts a check to the view. That check passes only if the holder's
 * position is within the list's visible range and the view's local visible rect reaches its
 * measured bottom. After a report the flag stays cleared until the next onBind, so later resumes
 * or scroll stops send nothing.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import unnamed.DramaItem
import unnamed.ExposureTracker
import unnamed.StringDecoder

open class BaseViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 当前绑定的dramaItem
     */
    var dramaItem: DramaItem? = null

    /**
     * 模块名
     */
    var moduleName: String? = null

    /**
     * 模块renderOrder
     */
    var moduleOrder: Int = 0

    /**
     * 用于判断item在列表中是否可见 未设置时不会追踪曝光
     */
    var recyclerView: RecyclerView? = null

    /********************************曝光埋点******************************************/
    /**
     * 是否还需要发送首次曝光 曝光成功后置为false
     */
    private var callOnBindTrackModuleShow = true

    /**
     * 检测view是否完全曝光在屏幕
     */
    fun checkViewFullVisible(): Boolean {
        if (!checkViewInListVisible()) {
            return false
        }
        val rect = Rect()
        val localVisible = itemView.getLocalVisibleRect(rect)
        val localVisibleMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + localVisible

        if (localVisible) {
            val visibleHeight = rect.height()
            val visibleBottomMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rect.bottom
            val measuredHeight = itemView.measuredHeight
            val measuredHeightMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            // A measured height of zero always fails here. For example, with a measured height of
            // 300, a visible rect whose bottom is 300 passes, while a bottom of 250 fails.
            if (measuredHeight > 0 && rect.bottom >= measuredHeight) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return true
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    /**
     * 检测view是否在list中曝光
     */
    fun checkViewInListVisible(): Boolean {
        // While recyclerView is unset, every visibility check fails, so no exposure is ever
        // tracked.
        if (recyclerView == null) {
            return false
        }
        var layoutManager = recyclerView?.layoutManager
        // Layout managers other than LinearLayoutManager fall through to false.
        if (layoutManager is LinearLayoutManager) {
            var firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            var lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            var layoutPosition = this.layoutPosition
            val firstVisibleMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstVisibleItem
            val lastVisibleMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastVisibleItem
            val layoutPositionMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + layoutPosition

            // 尚未布局或已被移除的item视为不可见
            if (layoutPosition == RecyclerView.NO_POSITION) {
                return false
            }
            if (lastVisibleItem > layoutPosition) {
                return true
            }
            // Both ends of the range are inclusive. With first 3 and last 7, positions 3 and 7
            // both count as visible.
            if (layoutPosition >= firstVisibleItem && layoutPosition <= lastVisibleItem) {
                return true
            }
        }
        return false
    }

    open fun onBind(dramaItem: DramaItem, renderOrder: Int) {
        this.dramaItem = dramaItem
        // A recycled holder bound to new data can report exposure once again.
        callOnBindTrackModuleShow = true
        trackModuleShow()
    }


    open fun onResume() {
        trackModuleShow()
    }

    /**
     * 滑动停止时调用 触发曝光检测
     */
    fun onScrollStop() {
        trackModuleShow()
    }

    /**
     * 曝光埋点
     */
    fun trackModuleShow() {
        // The check runs later on the main thread, after the current bind, resume or scroll
        // callback has returned.
        itemView.post {
            if (callOnBindTrackModuleShow && dramaItem != null && checkViewFullVisible()) {
                if (checkViewFullVisible()) {
                    ExposureTracker.track(dramaItem, moduleName, moduleOrder)
                }
                //控制只需要首次曝光时调用该方法内部逻辑
                callOnBindTrackModuleShow = false
            }
        }
    }

}
