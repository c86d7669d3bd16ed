/*
 * Builds an ad load request from the fast ad config and the user's withdraw-guide status, then
 * hands it to the shared ACompareLoadCenter. The status picks the weighted options, the tip view's
 * activity hosts the ad, and an AdListener drives the tip view once events arrive. Reward, error
 * and failure all lead on to watching. Closing instead shows the page for the same request and
 * clears its entries.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdListener
import unnamed.DoubleParser
import unnamed.StatusInfo
import unnamed.StringDecoder
import unnamed.UserInfoResponse

class DramaAdConfigHandler(
    private val tipView: NewUserTipView,
    private val withdrawGuideTest: Int,
) : (UserInfoResponse.FastAdConfig?) -> Unit {

    override fun invoke(configInfo: UserInfoResponse.FastAdConfig?) {
        val request = ACompareLoadCenter.LoadRequest()
        val options = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.Option>()
        // Statuses 1002 and 1107 get two options: one fixed at weight 1.0 and one weighted by the
        // reward video eCPM discount parsed with segment 1. Any status outside these and 1004
        // leaves the map empty.
        if (UserUtil.isStatusCode1002(withdrawGuideTest) ||
            UserUtil.isStatusCode1107(withdrawGuideTest)
        ) {
            val baseOption = ACompareLoadCenter.LoadRequest.Option()
            baseOption.weight = 1.0
            options[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = baseOption
            val discountedOption = ACompareLoadCenter.LoadRequest.Option()
            discountedOption.weight =
                DoubleParser.parseSegment(configInfo?.rewardVideoEcpmDiscount, 1)
            options[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = discountedOption
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                DoubleParser.parseSegment(configInfo?.rewardVideoEcpmDiscount, 1)
        } else if (UserUtil.isStatusCode1004(withdrawGuideTest)) {
            val baseOption = ACompareLoadCenter.LoadRequest.Option()
            baseOption.weight = 1.0
            options[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = baseOption
            val discountedOption = ACompareLoadCenter.LoadRequest.Option()
            discountedOption.weight =
                DoubleParser.parseSegment(configInfo?.rewardVideoEcpmDiscount, 0)
            options[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = discountedOption
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                DoubleParser.parseSegment(configInfo?.rewardVideoEcpmDiscount, 0)
        }
        // Attached even when empty, so other statuses still reach startLoad with no options.
        request.options = options
        request.activity = tipView.getActivity()
        // Reward, error and failure all reset the action state and call goToWatch, so the user
        // moves on whether or not the ad paid out.
        request.callback = object : AdListener() {
            override fun onAdRewarded() {
                super.onAdRewarded()
                tipView.resetActionState()
                tipView.goToWatch()
            }

            override fun onAdError(errorInfo: StatusInfo?) {
                super.onAdError(errorInfo)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorInfo?.message
                tipView.resetActionState()
                tipView.goToWatch()
            }

            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
                tipView.resetActionState()
                tipView.goToWatch()
            }

            // showPage runs before removeEntries, so the request's entries are still registered
            // when the page is shown.
            override fun onAdClosed() {
                super.onAdClosed()
                tipView.resetActionState()
                ACompareLoadCenter.getInstance().showPage(request)
                ACompareLoadCenter.getInstance().removeEntries(request)
            }

            override fun onAdShowToast() {
                super.onAdShowToast()
                tipView.showToast()
            }
        }
        // Called last, so options, activity and callback are all set before loading begins.
        ACompareLoadCenter.getInstance().startLoad(request)
    }
}
