/*
 * Loads a user profile of type AppConfig2, either from a JSON cache or from the account service
 * reached through ComponentManager, and can run a login flow first. With useCache true,
 * loadUserInfo returns a cached profile parsed with fastjson when one is stored; otherwise it asks
 * the account service, whose answer reaches UserInfoCallback, which writes the profile into the
 * cache before handing it to the caller. loginAndLoadUserInfo checks a feature gate, logs in,
 * binds the auth result, and then calls loadUserInfo with the cache bypassed. One shared instance
 * is exposed through the companion.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONObject
import unnamed.AppConfig2
import unnamed.AppUtils2
import unnamed.AuthCallback
import unnamed.AuthResult
import unnamed.ConfigCallback
import unnamed.JsonMmkvCache
import unnamed.StringDecoder
import unnamed.ToastHelper

class UserCenter {

    companion object {
        private val hiddenLabel: String =
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            )
        private const val MIN_LONG = Long.MIN_VALUE
        private const val MAX_LONG = Long.MAX_VALUE
        /**
         * Built on first access through instance or getInstance, and both return this same object;
         * Kotlin's default lazy mode synchronizes that first creation.
         */
        private val dataCenter by lazy { UserCenter() }

        /**
         * Without this rename the property getter would compile to getInstance() and clash on the
         * JVM with the function of the same name below.
         */
        @get:JvmName("instanceValue")
        val instance get() = dataCenter

        fun getInstance(): UserCenter = dataCenter
        const val MODE_PRIMARY = 1
        const val MODE_SECONDARY = 2

        private const val TIMEOUT_MILLIS = 30L * 1000

        private const val TEN_MINUTES_MILLIS = 10 * 60 * 1000L

    }

    fun loadUserInfo(useCache: Boolean, callback: ((AppConfig2?) -> Unit)?) {
        if (useCache) {
            // The cache is queried with a one-entry JSONObject; UserInfoCallback.onSuccess saves a
            // JSONObject holding an entry built the same way plus the profile.
            val json = JsonMmkvCache.loadJsonValue(JSONObject().also {
                it.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                )
            })
            // TextUtils.isEmpty treats null and an empty string alike, so either one counts as a
            // miss and falls through to the service request.
            if (!TextUtils.isEmpty(json)) {
                val userInfo = JSON.parseObject(json, AppConfig2::class.java)
                callback?.invoke(userInfo)
                return
            }
        }

        val iAccountService =
            ComponentManager.getInstance().getAccountService()
        // The useCache flag is also passed to the service, and the callback wrapper caches
        // whatever profile comes back.
        iAccountService.requestUserInfo(UserInfoCallback(callback), useCache)
    }

    fun loginAndLoadUserInfo(callback: ((AppConfig2?) -> Unit)?) {
        if (!AppUtils2.isFeatureEnabledForContext(AppUtils2.getApplication())) {
            ToastHelper.show(
                AppUtils2.getApplication(),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
            )
            return
        }
        val accountService = ComponentManager.getInstance().getAccountService()
        accountService.login(AppUtils2.getApplication(), object : AuthCallback {
            override fun onCancel() {
                ToastHelper.show(
                    AppUtils2.getApplication(),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ),
                )
                // Cancel and error both report null to the caller after showing a toast.
                callback?.invoke(null)
            }

            override fun onSuccess(authResult: AuthResult?) {
                if (authResult == null) {
                    ToastHelper.show(
                        AppUtils2.getApplication(),
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf(),
                        ),
                    )
                } else {
                    // After a successful bind, useCache is passed as false so a fresh profile is
                    // fetched and the stored one is overwritten through UserInfoCallback.
                    ComponentManager.getInstance().getAccountService().bindAuthResult(authResult, { loadUserInfo(false, callback) },
                        {
                            ToastHelper.show(
                                AppUtils2.getApplication(),
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf(),
                                ),
                            )
                        })
                }
            }

            override fun onError(s: String?) {
                ToastHelper.show(
                    AppUtils2.getApplication(),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ),
                )
                callback?.invoke(null)
            }
        })

    }

    /**
     * Adapts the service's ConfigCallback to the caller's lambda; a null profile returns early
     * without caching or calling back.
     */
    private class UserInfoCallback(private val callback: ((AppConfig2?) -> Unit)?) :
        ConfigCallback {
        override fun onSuccess(userInfo: AppConfig2?) {
            if (userInfo == null) {
                return
            }
            val jsonObject = JSONObject()
            jsonObject.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
            // The profile is serialized by fastjson and reparsed into an org.json JSONObject, so
            // it is stored as a nested object rather than as a quoted string.
            val json = JSON.toJSONString(userInfo)
            jsonObject.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                JSONObject(json),
            )
            // Saving before the callback means a caller that reloads right away with useCache true
            // already finds the new profile.
            JsonMmkvCache.saveJsonValue(jsonObject)
            callback?.invoke(userInfo)
        }

        override fun onFailure(error: String?) {
            // failures are ignored
        }

    }


}
