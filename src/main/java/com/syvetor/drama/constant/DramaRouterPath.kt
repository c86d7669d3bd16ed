/*
 * Builds the app's web page URLs and opens them through ARouter, with each URL made of a base
 * address plus a decoded path segment. All URL properties are computed once when the object is
 * first initialised, using the debug or release base for some and DeviceInfoHelper2's base URL for
 * others. The open and jump methods put a URL and boolean flags onto an ARouter route and
 * navigate. The FuLi-page and withdraw flows first ask OperateModeUtil for the current mode, then
 * pick a target; the withdraw flow may also consult DataCenter for the default data, withdraw info
 * and balance before choosing.
 */
package com.syvetor.drama.constant

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.AnalyticsTracker
import unnamed.ConfigKeys4
import unnamed.DebugConfig
import unnamed.DecimalUtils
import unnamed.DeviceInfoHelper2
import unnamed.StringDecoder

/** 路由 */
object DramaRouterPath {
    /**
     * Gives Java callers a static field that refers to the singleton itself.
     */
    @JvmField
    val instance = this

    // 非调试环境使用的基础路径
    val releaseBasePath = StringDecoder.decode(byteArrayOf(),
        byteArrayOf())

    // 调试环境使用的基础路径
    val debugBasePath = StringDecoder.decode(byteArrayOf(),
        byteArrayOf())

    /**
     * These initialisers call resolveBasePath, which reads releaseBasePath and debugBasePath, so
     * those two must stay declared above; moved below, they would still be null when these lines
     * run.
     */
    val basePath = resolveBasePath() + StringDecoder.decode(byteArrayOf(),
        byteArrayOf())

    /**
     * pagePath below is built the same way, from the resolved base, a decoded segment and
     * ConfigKeys4.stringConfig35.
     */
    val cachePath = resolveBasePath() + StringDecoder.decode(byteArrayOf(),
        byteArrayOf()) + ConfigKeys4.stringConfig35

    val pagePath = resolveBasePath() + StringDecoder.decode(byteArrayOf(),
        byteArrayOf()) + ConfigKeys4.stringConfig35

    /**
     * The base URL is read from DebugConfig's context once, at object initialisation, so later
     * changes to it do not reach these paths.
     */
    val homePath = DeviceInfoHelper2.getBaseUrl(DebugConfig.getContext()) + StringDecoder.decode(byteArrayOf(),
        byteArrayOf())
    val mainPath =  DeviceInfoHelper2.getBaseUrl(DebugConfig.getContext()) + StringDecoder.decode(byteArrayOf(),
        byteArrayOf())
    val loginPath = DeviceInfoHelper2.getBaseUrl(DebugConfig.getContext()) + StringDecoder.decode(byteArrayOf(),
        byteArrayOf())
    val walletPath = DeviceInfoHelper2.getBaseUrl(DebugConfig.getContext()) + StringDecoder.decode(byteArrayOf(),
        byteArrayOf())
    val tabPath = DeviceInfoHelper2.getBaseUrl(DebugConfig.getContext()) + StringDecoder.decode(byteArrayOf(),
        byteArrayOf())
    val adPath = DeviceInfoHelper2.getBaseUrl(DebugConfig.getContext()) + StringDecoder.decode(byteArrayOf(),
        byteArrayOf())
    val withdrawPath = DeviceInfoHelper2.getBaseUrl(DebugConfig.getContext()) + StringDecoder.decode(byteArrayOf(),
        byteArrayOf())
    val rootPath = DeviceInfoHelper2.getBaseUrl(DebugConfig.getContext()) + StringDecoder.decode(byteArrayOf(),
        byteArrayOf())
    val mePath = DeviceInfoHelper2.getBaseUrl(DebugConfig.getContext()) + StringDecoder.decode(byteArrayOf(),
        byteArrayOf())


    /**
     * DeviceInfoHelper2.isDebug() decides which base is used, but only for properties computed at
     * initialisation and for getUserPath through basePath.
     */
    private fun resolveBasePath(): String = if (DeviceInfoHelper2.isDebug()) {
        debugBasePath
    } else {
        releaseBasePath
    }


    /**
     * The user id is read on each call, so the result follows whichever user ComponentManager
     * holds at that moment.
     */
    fun getUserPath(): String {
        return basePath + StringDecoder.decode(byteArrayOf(),
            byteArrayOf()) + ConfigKeys4.stringConfig35 + StringDecoder.decode(byteArrayOf(),
            byteArrayOf()) + ComponentManager.getInstance().userInfo.userId
    }

    /**
     * Appends the caller's value after mePath and a decoded separator segment, without checking or
     * encoding it.
     */
    fun buildMePath(value: String): String {
        return mePath + StringDecoder.decode(byteArrayOf(),
            byteArrayOf()) + value
    }

    /**
     * When suffix is "", url is plain rootPath; when it is "abc", url is rootPath, a decoded
     * segment, then "abc".
     */
    fun openRootPath(suffix: String) {
        // 参数为空时直接打开基础地址
        val url = if (!TextUtils.isEmpty(suffix)) {
            rootPath + StringDecoder.decode(byteArrayOf(),
                byteArrayOf()) + suffix
        } else {
            rootPath
        }
        // The route is given the URL as a string extra and one boolean flag set to true.
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(),
            byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(),
                byteArrayOf()), url)
            .withBoolean(StringDecoder.decode(byteArrayOf(),
                byteArrayOf()), true)
            .navigation()
    }


    /**
     * Reads the current user id on each call and passes two boolean flags, false then true.
     */
    fun openPagePath() {
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(),
            byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(),
                byteArrayOf()),
            pagePath + StringDecoder.decode(byteArrayOf(),
                byteArrayOf()) + ComponentManager.getInstance().userInfo.userId)
            .withBoolean(StringDecoder.decode(byteArrayOf(),
                byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(),
                byteArrayOf()), true)
            .navigation()
    }

    /**
     * Same shape as openPagePath, but starting from cachePath instead of pagePath.
     */
    fun openCachePath() {
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(),
            byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(),
                byteArrayOf()),
            cachePath + StringDecoder.decode(byteArrayOf(),
                byteArrayOf()) + ComponentManager.getInstance().userInfo.userId)
            .withBoolean(StringDecoder.decode(byteArrayOf(),
                byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(),
                byteArrayOf()), true).navigation()
    }



    /**
     * Receives the mode value from OperateModeUtil and hands exactly one URL to the wrapped
     * callback.
     */
    private class FuLiPageCallback(
        private val callback: (String) -> Unit
    ) : (Int) -> Unit {
        override fun invoke(status: Int) {
            // 根据状态码决定路由
            when {
                // Any of the five listed status checks leads to the first ad URL, and 1108 to the
                // second; statuses matching none of them fall through to mainPath.
                UserUtil.isStatusCode1102(status) ||
                        UserUtil.isStatusCode1103(status) ||
                        UserUtil.isStatusCode1107(status) ||
                        UserUtil.isStatusCode1106(status) ||
                        UserUtil.isStatusCode1104(status) -> {
                            callback(adPath + StringDecoder.decode(byteArrayOf(),
        byteArrayOf()))
                        }
                UserUtil.isStatusCode1108(status) -> {
                    callback(adPath + StringDecoder.decode(byteArrayOf(),
                        byteArrayOf()))
                }
                else -> {
                    callback(mainPath)
                }
            }
        }
    }



    /**
     * A function named getWalletPath would clash with the JVM getter Kotlin generates for
     * walletPath, so JvmName gives it a separate JVM name.
     */
    @JvmName("walletPathOf")
    fun getWalletPath(): String = walletPath

    @JvmName("tabPathOf")
    fun getTabPath(): String = tabPath

    @JvmName("cachePathOf")
    fun getCachePath(): String = cachePath

    @JvmName("homePathOf")
    fun getHomePath(): String = homePath

    /**
     * Alias that behaves exactly like openRootPath.
     */
    fun openPageWithParam(suffix: String) = openRootPath(suffix)

    /**
     * Alias that behaves exactly like fuLiPage.
     */
    fun checkFuLiPage(function: (path: String) -> Unit) = fuLiPage(function)

    /** 检查福利页路由 */
    fun fuLiPage(function: (path: String) -> Unit) {
        val fuLiPageCallback = FuLiPageCallback(function)
        // The callback runs whenever OperateModeUtil delivers the mode, so the caller gets the
        // path asynchronously or not at all.
        OperateModeUtil.getInstance().getOperateMode(fuLiPageCallback)
    }

    /**
     * needAd defaults to false, and showGuide is always false on this path.
     */
    fun jumpToWithdraw(activity: Activity?, needAd: Boolean = false) {
        jumpToWithDrawShowGuide(activity, false, needAd)
    }

    /**
     * showGuide  是否需要展示明细指引
     */
    fun jumpToWithDrawShowGuide(activity: Activity?, showGuide: Boolean, needAd: Boolean) {
        //判断模式
        OperateModeUtil.getInstance().getOperateMode {
            // Mode 5 records an app-start event and opens homePath plus a segment, without loading
            // any DataCenter data.
            if (it == 5) {
                AnalyticsTracker.trackAppStart()
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(),
        byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(),
        byteArrayOf()), homePath + StringDecoder.decode(byteArrayOf(),
        byteArrayOf()) )
                   .withBoolean(StringDecoder.decode(byteArrayOf(),
        byteArrayOf()), true).navigation()
            } else {

                // A null result sends the user to an ad URL; a non-null one is checked against the
                // keyword test first, then the lottery-withdraw test, and if neither matches
                // nothing is opened.
                DataCenter.getInstance().fetchDefault {
                    if (it != null) {
                        if (DataCenter.getInstance().containsKeyword(it)) {
                            ARouter.getInstance()
                                .build(StringDecoder.decode(byteArrayOf(),
        byteArrayOf()))
                                .withString(StringDecoder.decode(byteArrayOf(),
            byteArrayOf()), withdrawPath)
                                .withBoolean(StringDecoder.decode(byteArrayOf(),
            byteArrayOf()), true)
                                .navigation()
                        } else if (DataCenter.getInstance().hasLotteryWithdraw(it)) {

                            // With a null activity no page is launched, because the web launcher
                            // needs an Activity as its context.
                            activity?.run {
                                if (showGuide) {
                                    DataCenter
                                        .getInstance()
                                        .getCurrentBalanceCouldWithDrawInfo {wdInfo ->
                                            if (wdInfo == null) {
                                                // When no withdraw info is returned, the page is
                                                // launched with the flag false and no balance lookup
                                                // is made.
                                                DramaCommonWebView.getLauncher().launch(
                                                    this,
                                                    JSONObject().apply { put(StringDecoder.decode(byteArrayOf(),
            byteArrayOf()), false) })
                                            } else {
                                                // Inside this lambda, it is the balance info, which
                                                // shadows the default data from fetchDefault.
                                                DataCenter.getInstance().getBalanceInfo {
                                                    //余额要满足 最低提现金额的才展示新手指引
                                                    if (DecimalUtils.isGreaterThan(wdInfo.amount, it.showBalance)) {
                                                        // If isGreaterThan reports wdInfo.amount above
                                                        // showBalance, the flag is false; otherwise,
                                                        // including when the two are equal, it is true.
                                                        DramaCommonWebView.getLauncher().launch(
                                                            this,
                                                            JSONObject().apply { put(StringDecoder.decode(byteArrayOf(),
            byteArrayOf()), false) })
                                                    } else {
                                                        DramaCommonWebView.getLauncher().launch(
                                                            this,
                                                            JSONObject().apply { put(StringDecoder.decode(byteArrayOf(),
            byteArrayOf()), true) })
                                                    }

                                                }
                                            }
                                        }

                                } else {
                                    // Without the guide, the page is launched with no extra
                                    // parameters.
                                    DramaCommonWebView.getLauncher().launch(this, null)
                                }
                            }
                        }
                    } else {
                        // needAd picks adPath plus a decoded segment; otherwise plain adPath is
                        // used.
                        ARouter.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(),
        byteArrayOf()))
                            .withString(StringDecoder.decode(byteArrayOf(),
            byteArrayOf()), if (needAd) adPath + StringDecoder.decode(byteArrayOf(),
        byteArrayOf()) else adPath)
                            .withBoolean(StringDecoder.decode(byteArrayOf(),
            byteArrayOf()), true)
                            .navigation()
                    }
                }
            }
        }

    }


    /**
     * 提现展示新手指引
     */
    fun jumpToWithdrawAd(activity: Activity?,  showGuide: Boolean) {
        // needAd is always false here, so on the null-data branch this opens plain adPath.
        jumpToWithDrawShowGuide(activity, showGuide, false)
    }


    fun jumpToWithdrawDefault(activity: Activity?) {
        // Same as jumpToWithdraw(activity) with its default value.
        jumpToWithdraw(activity, false)
    }
}
