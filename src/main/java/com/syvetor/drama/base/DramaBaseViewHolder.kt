/*
 * Reports a module exposure to DramaTracker at most once per bind, and only once the item view is
 * fully on screen. onBind, onResume and onScrollStop all call trackModuleShow. That method checks
 * visibility in two stages: first the view's position against the list's visible range, then its
 * visible rectangle against its measured height. The recyclerView must be set before anything can
 * be reported, because a null list makes every check fail.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

open class DramaBaseViewHolder(itemView: View) : BaseViewHolder(itemView) {
  val TAG = StringDecoder.解密(byteArrayOf(), byteArrayOf())

  var dramaItem: DramaItem? = null
  var recyclerView: RecyclerView? = null
  var moduleName: String? = null
  var moduleOrder: Int = 0
  /**
   * Each var already generates a JVM setter with the same name and signature, so these explicit
   * setters are renamed to avoid a clash.
   */
  @JvmName("setDramaItemOf")
  fun setDramaItem(item: DramaItem?) { dramaItem = item }

  @JvmName("setRecyclerViewOf")
  fun setRecyclerView(view: RecyclerView?) { recyclerView = view }

  @JvmName("setModuleNameOf")
  fun setModuleName(name: String?) { moduleName = name }

  @JvmName("setModuleOrderOf")
  fun setModuleOrder(order: Int) { moduleOrder = order }

  /**
   * Set back to true on every bind and cleared after a report, so a recycled holder reports again
   * for its new item.
   */
  private var callOnBindTrackModuleShow = true //曝光只上报一次的开关

  open fun onBind(item: DramaItem, bindingAdapterPosition: Int) {
    dramaItem = item
    callOnBindTrackModuleShow = true
    trackModuleShow()
  }

  open fun onResume() {
    trackModuleShow()
  }

  //滚动停止
  fun onScrollStop() {
    trackModuleShow()
  }

  //itemView完全可见时上报一次曝光
  fun trackModuleShow() {
    // Posting runs the check in a later main-thread message, after the current bind or resume call
    // has returned.
    itemView.post {
      if (callOnBindTrackModuleShow && dramaItem != null && checkViewFullVisible()) {
        if (checkViewFullVisible()) {
          DramaTracker.trackModuleEnter(dramaItem!!, moduleName, moduleOrder)
        }
        // Cleared only after a report, so a hidden view keeps retrying on later resume or
        // scroll-stop calls.
        callOnBindTrackModuleShow = false
      }
    }
  }

  ///view完全可见才返回true
  fun checkViewFullVisible(): Boolean {
    if (!checkViewInListVisible()) {
      return false
    }
    val drawingRect = Rect()
    val getLocalVisibleRect = itemView.getLocalVisibleRect(drawingRect)
    val visibleLog = StringDecoder.解密(byteArrayOf(), byteArrayOf()) + getLocalVisibleRect
    if (getLocalVisibleRect) {
      val visibleHeight = drawingRect.height()
      val bottomLog = StringDecoder.解密(byteArrayOf(), byteArrayOf()) + drawingRect.bottom
      val measuredHeight = itemView.measuredHeight
      val measuredHeightLog = StringDecoder.解密(byteArrayOf(), byteArrayOf()) + measuredHeight
      // With a measured height of 200, a visible rectangle ending at 200 passes, while one ending
      // at 150 (cut off at the bottom) fails.
      if (measuredHeight > 0 && drawingRect.bottom >= measuredHeight) {
        StringDecoder.解密(byteArrayOf(), byteArrayOf())
        return true
      }
    }
    StringDecoder.解密(byteArrayOf(), byteArrayOf())
    return false
  }

  //判断当前位置是否在列表的可见范围内
  fun checkViewInListVisible(): Boolean {
    if (recyclerView == null) {
      return false
    }
    val layoutManager = recyclerView!!.layoutManager
    if (layoutManager is LinearLayoutManager) {
      val lm = layoutManager
      val first = lm.findFirstVisibleItemPosition()
      val last = lm.findLastVisibleItemPosition()
      val currentPosition = layoutPosition
      val firstLog = StringDecoder.解密(byteArrayOf(), byteArrayOf()) + first
      val lastLog = StringDecoder.解密(byteArrayOf(), byteArrayOf()) + last
      val positionLog = StringDecoder.解密(byteArrayOf(), byteArrayOf()) + currentPosition
      // With visible positions 3 to 7, position 5 returns true and position 9 returns false.
      if (currentPosition == RecyclerView.NO_POSITION) {
        return false
      } else if (last > currentPosition) {
        return true
      } else if (currentPosition in first..last) {
        return true
      }
      return false
    } else {
      return false
    }
  }
}
