/*
 * Embeds a fragment produced by the component provider's draw widget factory and relays pause and
 * resume to it as hidden-state changes. The factory callback, started once the view exists, stores
 * and attaches that fragment.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R

@Route(path = "/Drama/CSJVideoFragment")
class CSJVideoFragment : LayoutBaseFragment() {

    private var csjFragment: Fragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_csj_video_fragment
    }

    fun onVideoPause() {
        // No-op until the factory callback has stored the fragment.
        csjFragment?.onHiddenChanged(true)
    }

    fun onVideoResume() {
        csjFragment?.onHiddenChanged(false)
    }

    private fun addFragment(fragment: Fragment) {
        // Replacing discards any previous child in the container; committing with state loss
        // allowed avoids an exception if state was already saved.
        childFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buildDrawWidget()
    }

    private fun buildDrawWidget() {
        ComponentManager.getComponentProvider().drawWidgetFactory().createDrawWidget(
            context,
            true,
            2,
            DrawWidgetListener()
        ) { fragment, _ ->
            csjFragment = fragment
            addFragment(fragment)
        }
    }
}
