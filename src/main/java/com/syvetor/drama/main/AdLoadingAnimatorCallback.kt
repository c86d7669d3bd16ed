package com.syvetor.drama.main

/**
 * Reloads the ad and dismisses the ad-loading view.
 */
internal class AdLoadingAnimatorCallback(private val fragment: DramaMainFragment) : (Boolean) -> Unit {
    override fun invoke(p: Boolean) {
        fragment.presenter.reloadAd()
        fragment.dismissAdLoadingAnimatorView()
    }
}
