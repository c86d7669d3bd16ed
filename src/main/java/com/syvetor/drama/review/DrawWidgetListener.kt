/*
 * Implements the draw widget callbacks with no behaviour: it only supplies an empty frame layout
 * as the widget view and ignores binding, exposure, click, load, error and release events.
 */
package com.syvetor.drama.review

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.DrawWidget

class DrawWidgetListener : DrawWidget {

    override fun createView(group: ViewGroup): View {
        // Built from the parent's context but not attached to the parent.
        return FrameLayout(group.context)
    }

    override fun bindView(
        view: View,
        threadIds: MutableList<String>,
        action: Int,
        currentPosition: Int,
        callback: DrawWidget.Callback,
        extra: MutableMap<String, out Any>
    ) {

    }

    override fun onExpose(extra: MutableMap<String, out Any>) {

    }

    override fun onClick(extra: MutableMap<String, out Any>) {

    }

    override fun onLoad(extra: MutableMap<String, out Any>?) {

    }

    override fun onError(errCode: Int, extra: MutableMap<String, out Any>?) {

    }

    override fun onRelease() {

    }
}
