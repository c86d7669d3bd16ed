/*
 * Wraps one preloading ad controller for a single ad position and passes itself to the
 * constructor's callback after each successful load. Each failed load schedules another load on
 * the main thread sixty seconds later. Callers start loading through load or loadWithActivity and
 * read the result through getLoadedAd.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.os.Handler
import android.os.Looper
import unnamed.AdController
import unnamed.AdListener
import unnamed.AdRequest
import unnamed.AdSource
import unnamed.AppUtils2

class AHighEcpmDramaA(
  var position: String,
  var onAdLoadedCallback: (AHighEcpmDramaA) -> Unit
) {
  private val ad: AdController
  private val checkEcpmHandler by lazy { Handler(Looper.getMainLooper()) }

  init {
    val request = AdRequest().apply {
      setContext(AppUtils2.getApplication())
      setAdPosition(position)
      setPreloadMode(true)
      setAdListener(object : AdListener() {
        override fun onAdLoaded() {
          super.onAdLoaded()
          onAdLoadedCallback(this@AHighEcpmDramaA)
        }

        // Retry loading after a delay when the ad fails
        override fun onAdFailed(errorMsg: String?) {
          super.onAdFailed(errorMsg)
          checkEcpmHandler.postDelayed({ load() }, CHECK_TIMEOUT_MS)
        }
      })
    }
    ad = AdController(request)
  }

  fun loadWithActivity(activity: Activity) {
    // Shows whatever the controller currently holds on this activity, then starts the next
    // preload.
    ad.showAd(activity)
    ad.loadAdWithDefaultTimeout()
  }

  fun load() {
    ad.loadAdWithDefaultTimeout()
  }

  fun getLoadedAd(): AdSource? {
    return ad.getAdConfig()
  }

  companion object {
    private const val CHECK_TIMEOUT_MS = 60_000L
  }
}
