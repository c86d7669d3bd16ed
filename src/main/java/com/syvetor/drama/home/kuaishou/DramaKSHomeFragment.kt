/*
 * Shows a home page that embeds a content page fragment under a balance header with a withdraw
 * button. On view creation it fills the header labels, shows the loading view, fetches the unlock
 * config, force-refreshes the cache, and then asks the component service for the content page to
 * place in the container. The presenter comes from newBasePresenter. On each resume it requests
 * balance info, which returns through balanceInfoCallback and fills the amount text. Picking an
 * item in the content page opens the play activity with the config that item returns.
 */
package com.syvetor.drama.home.kuaishou

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity

import unnamed.DramaHomeView
import unnamed.DramaPageHost
import unnamed.StringDecoder
import unnamed.UserInfoResponse
import unnamed.UserManager

/**
 * 追剧首页fragment
 */
class DramaKSHomeFragment : BasePresenterFragment<DramaKSHomePresenter>() , DramaHomeView, DramaPageHost {

    private val TAG = StringDecoder.decode(byteArrayOf(),
       byteArrayOf()).toString()

    /**
     * Lazy views keep whatever the first access returns, so reading one before the fragment's view
     * exists stores null for the life of the fragment.
     */
    private val myPocketTextTv: TextView? by lazy {
        view?.findViewById<TextView>(R.id.my_pocket_text_tv)
    }
    private val amountTv: TextView? by lazy {
        view?.findViewById<TextView>(R.id.amount_tv)
    }
    private val amountUnitTv: TextView? by lazy {
        view?.findViewById<TextView>(R.id.amount_unit_tv)
    }
    private val withdrawTv: TextView? by lazy {
        view?.findViewById<TextView>(R.id.withdraw_tv)
    }
    private val containerLayout: View? by lazy {
        view?.findViewById<View>(R.id.container_layout)
    }
    private val pageLoadingView: View? by lazy {
        view?.findViewById<View>(R.id.page_loading)
    }

    private var ksTubePageFragment: Fragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_drama_ks_home_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The loading view is shown before the request so it covers the container until the nested
        // callbacks finish.
        showLoading()
        requestData()
    }

    private fun initView() {
        myPocketTextTv?.text = StringDecoder.decode(
            byteArrayOf(),
           byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(
            byteArrayOf(),
           byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(
            byteArrayOf(),
           byteArrayOf())

        withdrawTv?.setOnClickListener {
            DramaRouterPath.jumpToWithdrawDefault(activity)
        }
    }

    private fun requestData() {
        DataCenter.getInstance().fetchUnlockConfig { unlockEpisode ->
            DataCenter.getInstance().refreshCacheForce { unlockAll ->
                try {
                    // When the refresh reports everything unlocked, Int.MAX_VALUE is passed.
                    // Otherwise the configured count is passed as is, so an unlockEpisode of 5
                    // passes 5.
                    val episodeToUnlock = if (unlockAll) Int.MAX_VALUE else unlockEpisode
                    // The current user's id is converted to Long. The item callback opens playback
                    // only for a non-null config while the fragment still has a context.
                    ksTubePageFragment = ComponentManager.getInstance().getDramaKSService().createContentPage(
                        context,
                        UserManager.getInstance().getUserInfo().getUserId().toLong(),
                        episodeToUnlock,
                        1
                    ) { dramaDetailConfig ->
                        dramaDetailConfig?.let {
                            context?.let { ctx ->
                                DramaPlayActivity.openDramaWithData(ctx, dramaDetailConfig)
                            }
                        }
                    }.getFragment()
                    // commitAllowingStateLoss lets the replace go through even if the callback
                    // arrives after the fragment's state has been saved.
                    ksTubePageFragment?.let { fragment ->
                        childFragmentManager.beginTransaction()
                            .replace(R.id.container_layout, fragment)
                            .commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                }
                // This sits outside the try, so the loading view is hidden whether page creation
                // succeeds or throws.
                hideLoading()
            }
        }
    }

    /**
     * The instance is stored in the presenter field and given this fragment as its view, so
     * balance results come back through balanceInfoCallback.
     */
    override fun newBasePresenter(): DramaKSHomePresenter {
        presenter = DramaKSHomePresenter()
        presenter.setView(this)
        return presenter;
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun balanceInfoCallback(balanceInfo: UserInfoResponse.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = balanceInfo.showBalance
    }

    override fun onResume() {
        super.onResume()
        (ksTubePageFragment)?.takeIf { it.isAdded }?.apply {
            // The nested page is created asynchronously, so it is resumed and marked visible only
            // once it exists and has been added.
            onResume()
            userVisibleHint = true
        }
        // The balance is requested again on every resume.
        presenter.requestBalanceInfo()

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Returns the container's top offset within its parent, or 0 when the view can't be found.
     */
    override fun getDramaDataTop(): Int {
        return containerLayout?.top ?: 0
    }
}
