/*
 * Declares the calls the host activities make into the business module; the interface has no
 * bodies, and SensorMainBusinessService gives shared defaults for some of them. MainService
 * reaches the implementation through ComponentManager and forwards runWhenReady,
 * isCustomSplashEnabled, onAppForeground and onAppBackground to it.
 */
package com.syvetor.basis.componentprovider.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.AdController2
import unnamed.BooleanCallback
import unnamed.FragmentProvider
import unnamed.MainBusinessCallback
import unnamed.PermissionCallback
import unnamed.ResetCallback
import unnamed.RouteRequest

/**
 * What the host (splash and main activity) asks of the app's business module: start-up work,
 * main-page events, tab fragments, channel and mode switches. Provided through ARouter.
 */
interface IMainBusinessService : IProvider {

    /** Receives the fragment made for a tab. */
    interface FragmentCallback {
        fun onFragmentCreated(fragment: LayoutBaseFragment)
    }

    fun initSdk()

    fun initPlayer()

    fun openMainPage(): Boolean

    /**
     * SensorMainBusinessService posts the Runnable to the main looper, so it runs after messages
     * already queued, even when it is called on the main thread.
     */
    fun runWhenReady(runnable: Runnable)

    fun runWithActivity(activity: Activity, runnable: Runnable)

    fun checkPermission(requestPermission: PermissionCallback?)

    fun onAppForeground()

    /**
     * SensorMainBusinessService flushes the Sensors queue here; MainService.onAppBackground
     * forwards to this.
     */
    fun onAppBackground()

    fun onAppExit()

    fun onMainCreate(activity: Activity?, bundle: Bundle?)

    fun onMainIntent(activity: Activity?, intent: Intent?)

    fun onMainResume(activity: Activity?)

    fun onMainPause(activity: Activity?)

    fun onMainActivityExit(activity: Activity?)

    fun onMainActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onSplashActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun handleBackPressed(activity: Activity?, first: Runnable?, second: Runnable?)

    /**
     * In SensorMainBusinessService the ad id comes from controller?.getAdRequest()?.getAdId();
     * with a null controller or id, JSONObject.put removes the key, so the event is tracked
     * without an id.
     */
    fun onAdShow(controller: AdController2?)

    fun onAdClose(controller: AdController2?)

    fun setAdEnabled(enabled: Boolean)

    /**
     * Nullable; SensorMainBusinessService returns it unchanged as its ISwitchProvider local
     * switch.
     */
    fun getAdSwitch(): Boolean?

    fun parseGlobalConfig(json: JSONObject?)

    fun parseUserGroupConfig(json: JSONObject?)

    fun parseClientConfig(json: JSONObject?)

    fun isContentAllowed(content: String?): Boolean

    fun isPrivacyAgreed(): Boolean

    fun isAuditMode(): Boolean

    fun isTeenMode(): Boolean

    fun isNewUserGuideEnabled(): Boolean

    /**
     * MainService.shouldSkipSplash returns exactly this value.
     */
    fun isCustomSplashEnabled(): Boolean

    fun isWidgetEnabled(): Boolean

    fun isLockScreenEnabled(): Boolean

    fun isTargetChannel(): Boolean

    fun isMarketChannel(): Boolean

    fun isSpecialSourceEnabled(): Boolean?

    fun getChannelLabel(): String

    fun getTabConfig(): String?

    fun getDefaultTab(): String?

    fun getExtraInfo(): String?

    fun getDebugModel(): DebugModel?

    fun getSplashCallback(): BooleanCallback<Boolean>?

    fun getResetCallback(): ResetCallback?

    fun getFragmentProvider(): FragmentProvider?

    fun setMainBusinessCallback(callback: MainBusinessCallback?)

    /**
     * Returns the fragment directly, and it may be null; loadTabFragment instead hands one to a
     * FragmentCallback.
     */
    fun createTabFragment(routeUrl: RouteRequest?): LayoutBaseFragment?

    fun loadTabFragment(activity: Activity?, request: RouteRequest?, callback: FragmentCallback?)

    fun applyFullScreenStyle(activity: Activity)

    fun applyTransparentStatusBar(activity: Activity)
}
