/*
 * Loads the goods list, runs a purchase and then polls member status, and builds the looping drama
 * carousel for an in-app purchase view. Every result goes to the attached view through safe calls,
 * so clearing the view in destroy() drops later updates. After a payment, the first payment
 * callback starts a 500 ms interval timer. The timer ends on the first reported status change or
 * after maxRetries completed checks. Carousel loading passes through DataCenter callbacks into
 * RecommendSourceCallback and CarouselSourceCallback, which call back into padCarouselList and
 * findCurrentIndex here.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BasePresenter
import unnamed.BooleanCallback
import unnamed.DramaItem
import unnamed.InnerBuyView
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.UserInfoResponse.MemberInfo.MemberGoods
import unnamed.UserInfoResponse.ConfigInfo.RecommendDrama

class DramaInnerBuyPresenter(innerBuyView: InnerBuyView?) : BasePresenter {

    /**
     * Can be replaced by attachView or cleared by destroy(). Callbacks read it when they finish,
     * not when the request was made.
     */
    var view: InnerBuyView? = innerBuyView

    fun attachView(view: InnerBuyView) {
        this.view = view
    }

    val cacheKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Counts completed status checks, not timer ticks. It is reset each time polling starts.
     */
    private var refreshCount = 0

    /**
     * Holds the single active polling timer, so a new payment can cancel the previous one.
     */
    private var timerDisposable: Disposable? = null

    private val maxRetries = 3

    fun loadGoodsList() {
        InnerPay.instance.queryCommodityList(object : BooleanCallback<List<MemberGoods>> {
            override fun onResult(closeStep: List<MemberGoods>?) {
                // A null result becomes an empty list, so the view always receives a non-null
                // list.
                if (closeStep == null) {
                    view?.goodsListCallback(emptyList())
                } else {
                    view?.goodsListCallback(closeStep)
                }
            }
        })
    }

    fun payForOrder(activity: Activity, orderNo: String, @ISyhInnerBuyService.PayMode payMode: Int) {
        InnerPay.instance.startPay(
            activity,
            orderNo,
            payMode,
            object : BooleanCallback<String> {
                override fun onResult(memberOrderToken: String?) {
                    // The first callback starts polling. The second reports false straight to the
                    // view without polling.
                    startRefreshMemberUserTimber(memberOrderToken)
                }
            },
            object : BooleanCallback<String> {
                override fun onResult(memberOrderToken: String?) {
                    // The view is updated only on the main thread.
                    MainThreadPoster.post {
                        view?.orderWithCommodityCallback(false, memberOrderToken)
                    }
                }
            }
        )
    }

    fun startRefreshMemberUserTimber(memberOrderToken: String?) {
        // Disposing the old timer first means a second payment never leaves two polling loops
        // running.
        timerDisposable?.dispose()
        refreshCount = 0
        // The first tick fires after 500 ms and then every 500 ms on an io thread. A new check
        // starts on each tick, even if the previous one has not answered.
        timerDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe { onRefreshTick(memberOrderToken, it) }
    }

    // Polls the member state until it changes or the retry limit is reached
    private fun onRefreshTick(memberOrderToken: String?, tick: Long?) {
        val dataCenter = DataCenter.instance
        dataCenter.isNewUserWithDelay { isMemberStatusChange ->
            refreshCount++
            if (isMemberStatusChange || refreshCount >= maxRetries) {
                // Stops further ticks. For example, if the status never changes, the third
                // completed check disposes the timer and reports false.
                timerDisposable?.dispose()
                MainThreadPoster.post {
                    view?.orderWithCommodityCallback(isMemberStatusChange, memberOrderToken)
                }
            }
        }
    }

    fun requestCarouselDramas() {
        DataCenter.instance.getCarouselDramas { recommendDramas ->
            if (recommendDramas == null || recommendDramas.isEmpty()) {
                // Reports an empty carousel at index 0 and skips the source lookup entirely.
                view?.carouselDramasCallback(emptyList(), 0)
                return@getCarouselDramas
            }

            val dramaIds = ArrayList<String>()
            for (drama in recommendDramas) {
                // Entries without an id are left out of the id list; they are built locally later.
                // The !! below relies on this check, which also rejects null.
                if (!TextUtils.isEmpty(drama.id)) {
                    dramaIds.add(drama.id!!)
                }
            }

            // Continues through getDramaSourceType, then loadDramaItems, then
            // CarouselSourceCallback, which ends in padCarouselList, findCurrentIndex and the
            // view.
            DataCenter.instance.getDramaSourceType(RecommendSourceCallback(dramaIds, recommendDramas, this))
        }
    }

    // Adds the last two items in front and the first two at the end so the carousel can loop
    fun padCarouselList(rawList: List<DramaItem>): List<DramaItem> {
        val paddedList = ArrayList<DramaItem>()
        val size = rawList.size

        // Example: [A,B,C] becomes [B,C,A,B,C,A,B], with 7 items. Lists of 0 or 1 items are
        // returned unchanged.
        if (size >= 2) {
            paddedList.add(rawList[size - 2])
            paddedList.add(rawList[size - 1])
            paddedList.addAll(rawList)
            paddedList.add(rawList[0])
            paddedList.add(rawList[1])
        } else {
            paddedList.addAll(rawList)
        }
        return paddedList
    }

    // Position of the centered drama in the padded list, skipping the wrap-around copies
    fun findCurrentIndex(
        recommendDramas: List<RecommendDrama>,
        dramaItems: List<DramaItem>
    ): Int {
        var targetCenterId = ""
        var targetCenterName = ""

        // Only the first entry with center == 1 is used as the target.
        for (item in recommendDramas) {
            if (item.center == 1) {
                targetCenterId = item.id ?: ""
                targetCenterName = item.dramaName ?: ""
                break
            }
        }

        var index = 0
        val itemCount = dramaItems.size

        for (item in dramaItems) {
            // A padded list with 6 or more items came from at least two real items. Its first two
            // and last two positions are the wrap copies. For example, with 7 items only indexes 2
            // to 4 are checked.
            if (itemCount >= 6) {
                if (index <= 1 || index >= itemCount - 2) {
                    index++
                    continue
                } else if (item?.dramaId.toString() == targetCenterId
                    || item?.name == targetCenterName
                ) {
                    return index
                }
            } else if (item?.dramaId.toString() == targetCenterId
                || item?.name == targetCenterName
            ) {
                return index
            }
            index++
        }
        // Falls back to the first position when nothing matches.
        return 0
    }

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        // Later callbacks from polling or data loads see a null view and skip their updates.
        this.view = null
    }
}
