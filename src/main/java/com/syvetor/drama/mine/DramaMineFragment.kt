/*
 * Hosts a child fragment built through ARouter in its container, forwards back presses to it, and
 * adds a "feedWebImpl" JS method set when that child is a CommonWebViewFragment. A companion flag
 * and callback list let other code defer work until notifyLoadFinish is called. Because
 * onViewCreated resets the flag, deferred work queues again until the next notification.
 */
package com.syvetor.drama.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.web.AgentWebJsInterface
import com.syvetor.web.CommonWebViewFragment
import com.syvetor.web.QuanWebView
import unnamed.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DramaMineFragment: LayoutBaseFragment() {
    private var mineFragment: LayoutBaseFragment? = null

    override fun layoutResID() = R.layout.gz_drama_mine_fragment

    override fun onBackPressed(): Boolean {
        // Returns false when no child fragment exists yet, so the back press is not consumed.
        return mineFragment?.onBackPressed() ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset before the child loads, so runWhenFragmentLoaded queues work from here until
        // notifyLoadFinish runs.
        isFragmentLoadFinish.set(false)
        // A null navigation result throws, and a result of another type fails the cast, so view
        // creation stops instead of leaving an empty container.
        mineFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.getTabPath())
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()?.run { this as LayoutBaseFragment } ?: kotlin.run {
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        mineFragment?.run {
            addFragment(this)
        }
    }

    private fun addFragment(fragment: Fragment) {
        // Passing false limits this to direct children, and the identity check restricts it to the
        // added fragment; it fires on every start, so the web view callback is set again each
        // time.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)

                if (fragment != f) {
                    return
                }

                (f as? CommonWebViewFragment)?.run {
                    mQuanWebView.setCallback(object : QuanWebView.ICallback {
                        override fun onOpen(jsInterface: AgentWebJsInterface) {
                            jsInterface.addMethods("feedWebImpl", FeedWebImpl::class.java)
                        }

                    })
                }
            }
        }, false)
        // commitAllowingStateLoss lets this run even after state has been saved, at the cost of
        // the transaction possibly not being restored.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    companion object {
        val isFragmentLoadFinish = AtomicBoolean(false)
        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()

        /**
         * Queued callbacks run on the calling thread while the companion lock is held, then the
         * list is cleared and the flag set. Sharing that lock with runWhenFragmentLoaded means no
         * function can be added between the run and the clear and so be dropped.
         */
        fun notifyLoadFinish() {
            synchronized(this) {
                fragmentLoadFinishCallbacks.takeIf { it.isNotEmpty() }?.forEach { it.invoke() }
                fragmentLoadFinishCallbacks.clear()
                isFragmentLoadFinish.set(true)
            }
        }

        /**
         * Called before notifyLoadFinish, the function is stored for later; called after it, the
         * function runs at once on the caller's thread.
         */
        fun runWhenFragmentLoaded(function: () -> Unit) {
            synchronized(this) {
                if (isFragmentLoadFinish.get()) {
                    function.invoke()
                } else {
                    fragmentLoadFinishCallbacks.add(function)
                }
            }
        }
    }

}
