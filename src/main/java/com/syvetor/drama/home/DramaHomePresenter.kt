/*
 * Presenter for the drama home screen that relays DataCenter and account-service results to a
 * DramaHomeView2, dropped in destroy. It also drives account binding. refreshUserInfo gets the app
 * config from the MMKV JSON cache or the account service, caching fresh results. dispatchBindInfo
 * then reports bind info to the view once per change, tracked by bindInfoSent. requestLogin
 * authorizes, binds the account and then refreshes the config from the network, which leads back
 * into dispatchBindInfo.
 */
package com.syvetor.drama.home

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.AppConfig2
import unnamed.AppUtils2
import unnamed.AuthCallback
import unnamed.AuthResult
import unnamed.BasePresenter
import unnamed.ConfigCallback
import unnamed.DramaHomeView2
import unnamed.JsonMmkvCache
import unnamed.StringDecoder
import unnamed.ToastHelper

class DramaHomePresenter : BasePresenter {

    var view: DramaHomeView2? = null
    /**
     * Set once a non-empty bind info has been sent to the view. While set, repeat reports are
     * skipped and requestLogin does nothing, until a config arrives without bind info.
     */
    private var bindInfoSent = false
    
    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().requestHeatTypeList {
            view?.allDramaListByHeatTypeCallback(it)
        }
    }

    override fun pause() {

    }

    override fun resume() {
    }

    override fun destroy() {
        view = null
    }

    fun requestUserMode() {
        DataCenter.getInstance().fetchDefault { userMode ->
            view?.userModeCallback(userMode)
        }
    }

    /**
     * With fromCache true, a missing, empty or unparseable cache entry falls through to
     * requestConfig, which also receives the fromCache flag.
     */
    fun refreshUserInfo(fromCache: Boolean) {
        // Try the cached config first.
        if (fromCache) {
            val request = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            // The cache lookup key is a JSONObject holding a decoded key/value pair.
            val sourceCache = JsonMmkvCache.loadJsonValue(request)
            if (!TextUtils.isEmpty(sourceCache)) {
                val cachedInfo = JSON.parseObject(sourceCache, AppConfig2::class.java)
                if (cachedInfo != null) {
                    dispatchBindInfo(cachedInfo)
                    // A cache hit returns here, so the account service is not asked.
                    return
                }
            }
        }
        ComponentManager.Companion.getInstance().getAccountService().requestConfig(object : ConfigCallback {
            override fun onSuccess(appConfig2: AppConfig2?) {
                // A null config causes neither a cache write nor a view callback.
                if (appConfig2 == null) return
                val request = JSONObject().apply {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // The config goes through a fastjson string into a JSONObject, so it is stored
                    // next to the same key/value entry used for lookup.
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(appConfig2)))
                }
                JsonMmkvCache.saveJsonValue(request)
                dispatchBindInfo(appConfig2)
            }

            override fun onFailure(configPayload: String?) {

            }

        }, fromCache)
    }

    /**
     * Example: an empty bindInfo resets the flag and sends "". The first non-empty bindInfo sets
     * the flag and sends the primary or secondary value. A second non-empty one sends nothing.
     */
    private fun dispatchBindInfo(appConfig: AppConfig2) {
        val withdrawBindInfo = appConfig.bindInfo
        if (withdrawBindInfo.isNullOrEmpty()) {
            if (bindInfoSent) {
                bindInfoSent = false
            }
            view?.userBindInfoCallback("")
        } else {
            if (!bindInfoSent) {
                bindInfoSent = true
                // Prefer the primary bind info and fall back to the secondary one.
                val bindInfo = appConfig.primaryBindInfo.takeUnless {
                    it.isNullOrEmpty()
                } ?: appConfig.secondaryBindInfo
                view?.userBindInfoCallback(bindInfo)
            }
        }
    }

    fun requestLogin() {

        if (bindInfoSent) return

        // If the feature check fails, a toast is shown and authorization is never started.
        if (!AppUtils2.isFeatureEnabledForContext(AppUtils2.getApplication())) {
            ToastHelper.showToast(AppUtils2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        ComponentManager.Companion.getInstance().getAccountService()
            .authorize(AppUtils2.getApplication(), object : AuthCallback {
                override fun onSuccess(authResult: AuthResult?) {
                    if (authResult == null) {
                        ToastHelper.showToast(AppUtils2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        return
                    }
                    // Successful authorization goes on to account binding; a null result only
                    // shows a toast.
                    fetchUserInfoFor(AppUtils2.getApplication(), authResult)
                }

                override fun onCancel() {
                    ToastHelper.showToast(AppUtils2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onError(error: String?) {
                    ToastHelper.showToast(AppUtils2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

            })
    }

    private fun fetchUserInfoFor(context: Context, authResult: AuthResult) {
        // bindAccount success refreshes the config, and failure shows a toast.
        ComponentManager.Companion.getInstance().getAccountService().bindAccount(authResult,
            { response ->
                onUserInfoRefreshed(response)
            }, { volleyError ->
                showErrorToast(context, volleyError)
            })
    }

    private fun showErrorToast(context: Context, error: VolleyError) {
        ToastHelper.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun onUserInfoRefreshed(response: JSONObject?) {
        // The response is ignored. fromCache false makes the refresh skip the cached config, which
        // may predate the binding.
        refreshUserInfo(false)
    }

    fun checkAndRefreshUserLevel() {
        DataCenter.getInstance().fetchDefault {
            // The level is fetched only when the default data reports a lottery withdraw.
            // UserLevelRefresher receives this presenter to report back.
            if (DataCenter.getInstance().hasLotteryWithdraw(it)) {
                DataCenter.getInstance().getUserExpAndLevel(UserLevelRefresher(this@DramaHomePresenter))
            }
        }
    }
    
    fun requestBalanceInfo() {
        DataCenter.getInstance().getBalanceInfo {
            view?.balanceInfoCallback(it)
        }
    }

    fun requestDramaListHistory() {
        DataCenter.getInstance().requestDramaListDefault {
            view?.dramaListHistoryCallback(it)
        }
    }
}
