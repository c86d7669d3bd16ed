/*
 * Hosts a page resolved through ARouter inside R.id.container and publishes, through a flag and a
 * callback list, when that page's web content has finished loading. onViewCreated resets the flag,
 * asks DramaRouterPath.checkFuLiPage for a value, builds the child fragment with it and adds it
 * through addFragment, which waits for the child to start and then hooks a load-result listener on
 * its web view. That listener calls notifyFragmentLoadFinish, which runs and clears the queued
 * callbacks and sets the flag, while runWhenFragmentLoaded either runs its callback at once or
 * queues it. The flag and list live in the companion, so every instance shares them.
 */
package com.syvetor.drama.fuli

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.web.CommonWebViewFragment
import org.greenrobot.eventbus.EventBus
import unnamed.MainEventSubscriber
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.isInvalidFragment
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DramaFuliFragment : LayoutBaseFragment() {
    private var fuliFragment: LayoutBaseFragment? = null

    private fun addFragment(fragment: LayoutBaseFragment) {
        // 避免 Fragment 不附属与 Activity
        if (isInvalidFragment(parentFragment)) {
            return
        }
        // The listener is registered before the transaction commits, so the child's start is seen
        // when it happens.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                    super.onFragmentStarted(fm, f)
                    // Only the fragment passed in is acted on; other children starting in this
                    // manager are ignored.
                    if (fragment == f) {
                        if (f is CommonWebViewFragment) {
                            f.mQuanWebView.setLoadResultCallback(
                                object : ResultCallback<Boolean>() {

                                    override fun onResult(result: Boolean?) {
                                        // Only an explicit false posts the event; true, false and
                                        // null all mark the load as finished.
                                        if (result != null && !result) {
                                            EventBus.getDefault().post(MainEventSubscriber(false, "", 0L, ""))
                                        }
                                        notifyFragmentLoadFinish()
                                    }
                                }
                            )
                        }

                    }
                }
            }, false
        )

        // setMaxLifecycle lets the child reach RESUMED, and commitAllowingStateLoss lets the
        // replace run even after state has been saved, in which case the transaction may be
        // missing after a restore.
        childFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_fuli_fragment
    }

    /**
     * Back presses go to the hosted page when there is one; false lets the host handle the press.
     */
    override fun onBackPressed(): Boolean {
        return if (fuliFragment != null) {
            fuliFragment!!.onBackPressed()
        } else {
            return false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resetting makes callbacks registered for this new view wait for this page's load instead
        // of running on the flag left by an earlier load.
        isFragmentLoadFinish.set(false)
        DramaRouterPath.checkFuLiPage {
            fuliFragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ),
                    it,
                )
                .withBoolean(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ),
                    true,
                )
                .navigation() as LayoutBaseFragment?
            if (fuliFragment != null) {
                // The navigation result is cast to a nullable type, so a null result skips adding;
                // a non-null result of another type would throw ClassCastException.
                addFragment(fuliFragment!!)
            }
        }
    }

    companion object {
        /**
         * Copy-on-write lets forEach iterate a snapshot while other threads add entries.
         */
        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()
        private val isFragmentLoadFinish = AtomicBoolean(false)

        fun notifyFragmentLoadFinish() {
            // Both methods lock the companion, so a callback is either queued before this drain
            // runs or sees the flag already set, and is never skipped.
            synchronized(this) {
                if (!fragmentLoadFinishCallbacks.isNullOrEmpty()) {
                    fragmentLoadFinishCallbacks.forEach {
                        it.invoke()
                    }
                }
                // Clearing after the run makes each queued callback fire once per drain.
                fragmentLoadFinishCallbacks.clear()
                isFragmentLoadFinishFlag.set(true)
            }
        }

        val isFragmentLoadFinishFlag get() = isFragmentLoadFinish

        /**
         * A callback passed before the load finishes is queued and runs during
         * notifyFragmentLoadFinish; one passed afterwards runs at once on the calling thread.
         */
        fun runWhenFragmentLoaded(onResume: () -> Unit) {
            synchronized(this) {
                if (isFragmentLoadFinishFlag.get()) {
                    onResume()
                } else {
                    fragmentLoadFinishCallbacks.add(onResume)
                }
            }
        }
    }
}
