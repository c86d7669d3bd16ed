/*
 * Wraps in-app purchase calls behind a lazily created singleton. queryCommodityList passes the
 * member goods list from DataCenter straight to the caller. startPay asks the component manager's
 * inner-buy service to buy one unit of a commodity. It turns both of the service's JSON callbacks
 * into string results on onSuccess or onFailure.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter

import org.json.JSONObject

import unnamed.BooleanCallback
import unnamed.StringDecoder
import unnamed.UserInfoResponse

class InnerPay private constructor() {

    /**
     * Linear scan that returns the first item whose commodityId equals the given id, or null when
     * nothing matches.
     */
    private fun findCommodity(
        commodityId: String,
        list: List<UserInfoResponse.MemberInfo.MemberGoods>
    ): UserInfoResponse.MemberInfo.MemberGoods? {
        list.forEach {
            if (it.commodityId == commodityId) {
                return it
            }
        }
        return null
    }

    fun queryCommodityList(result: BooleanCallback<List<UserInfoResponse.MemberInfo.MemberGoods>>) {
        DataCenter.getInstance().getMemberGoodsConfigs {
            result.onResult(it)
        }


    }

    fun startPay(
        activity: Activity, commodityId: String,
        @ISyhInnerBuyService.PayMode payMode: Int, onSuccess: BooleanCallback<String>, onFailure: BooleanCallback<String>
    ) {
        var service = ComponentManager.getInstance().getInnerBuyService()
        var mode = ISyhInnerBuyService.PayParams()
        mode.commodityId(commodityId)
        mode.quantity(1)

        // Only a non-null JSON on the first callback reaches onSuccess. A null there, or any
        // result on the second callback, goes to onFailure as a string read from the JSON or as a
        // fixed decoded message.
        service.pay(activity, mode, payMode, object: BooleanCallback<JSONObject> {
            override fun onResult(result: JSONObject?) {
                if (result != null ) {
                    onSuccess.onResult(result.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                } else {
                    onFailure.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }, object: BooleanCallback<JSONObject> {
            override fun onResult(result: JSONObject?) {
                if (result != null ) {
                    onFailure.onResult(result.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                } else {
                    onFailure.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        })
    }

    companion object {
        /**
         * lazy is synchronized by default, so concurrent first access still creates one instance.
         */
        val instance by lazy {
            InnerPay()
        }
    }
}
