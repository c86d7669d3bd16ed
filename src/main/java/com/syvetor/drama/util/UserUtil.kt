/*
 * Answers new-user, guide, red-pocket and membership questions through callbacks, backed by
 * DataCenter and cached in fields of this singleton. needShowNewUserGuide is the main path: it
 * asks OperateModeUtil for the operate mode, and for modes 4 and 5 it queries DataCenter's
 * red-pocket check. It then stores the first red-pocket result and the channel, maps the channel
 * to a guide status, saves that status and reports it. needShowNewUserRedPocket and
 * isWithdrawGuideTestGroup reuse the stored channel, so once the guide check has run they can
 * answer without another DataCenter query. The isStatusCodeN helpers each compare against one
 * literal and feed the channel groupings; all shared state is plain vars with no locking.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BiCallback
import unnamed.StringDecoder
import unnamed.UserInfoResponse

object UserUtil {
    /**
     * Returns this same object.
     */
    val instance get() = this

    /**
     * These four check methods only forward their callback to the matching method of this object.
     */
    fun checkNewUserRedPocket(callback: BiCallback<in Boolean, in Int, Unit>) = needShowNewUserRedPocket(callback)

    fun checkIsNewUser(callback: (isNewUser: Boolean) -> Unit) = isNewUser(callback)

    fun checkWithdrawGuideTestGroup(callback: (isTestGroup: Boolean) -> Unit) = isWithdrawGuideTestGroup(callback)

    fun checkNewUserGuide(callback: BiCallback<in Boolean, in Int, Unit>) = needShowNewUserGuide(callback)

    // 需要预加载广告的新人渠道 (10, 11)
    fun isStatusCodeForPreload(code: Int): Boolean = isStatusCode10(code) || isStatusCode11(code)

    // 直接解锁 (不看广告) 的分组
    fun isDirectUnlockCode(code: Int): Boolean = isStatusCode7(code)

    // 提现引导实验分组
    fun isWithdrawGuideUser(code: Int): Boolean =
        isStatusCode1(code) || isStatusCode2(code) || isStatusCode3(code) || isStatusCode4(code)

    // 会员状态: 非会员为 0, 会员为其会员类型
    fun observeUserStatus(callback: (isMember: Boolean, status: Int) -> Unit) {
        DataCenter.getInstance().isMemberUser { isMember ->
            val info = DataCenter.getInstance().getUserInfoDetail()
            // The member type is reported only when the user is a member and the detail is
            // available; a member whose detail is null is reported as (true, 0).
            callback.invoke(isMember, if (isMember && info != null) info.memberType else 0)
        }
    }

    fun isVipStatus(status: Int): Boolean = status == UserInfoResponse.MemberInfo.MemberGoods.CODE_1

    fun isTrialStatus(status: Int): Boolean = status == UserInfoResponse.MemberInfo.MemberGoods.CODE_10

    fun isPaidStatus(status: Int): Boolean = status == UserInfoResponse.MemberInfo.MemberGoods.CODE_20
    /**
     * Computed once, when the object is first initialized, and returned by getSourceTag.
     */
    private val sourceTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Null means unknown; only setNewUserFlag assigns it, and isNewUser returns it without a fetch
     * once it is set.
     */
    private var newUserFlag: Boolean? = null
    /**
     * Only setGuideShown changes this; needShowNewUserGuide reads it but never sets it.
     */
    private var guideShown: Boolean = false
    /**
     * Last status chosen by needShowNewUserGuide in mode 4 or 5; modes other than 4 and 5 leave it
     * unchanged.
     */
    internal var guideStatus: Int = 0
    /**
     * Null until first filled; the guide check stores a result only while this is null, so its
     * first answer is kept, while setRedPocketState can overwrite or clear it.
     */
    internal var redPocketState: Boolean? = null
    /**
     * -1 means no channel has been fetched yet; every mode 4 or 5 guide query overwrites it.
     */
    private var userChannel: Int = -1

    fun isGuideShown(): Boolean = guideShown

    fun setRedPocketState(value: Boolean?) {
        redPocketState = value
    }

    fun getGuideStatus(): Int = guideStatus

    fun setGuideStatus(value: Int) {
        guideStatus = value
    }

    fun getRedPocketState(): Boolean? = redPocketState

    fun isStatusCode1103(code: Int): Boolean {
        return code == 1103
    }

    /**
     * Reports (needShowGuide, status) to the callback, once per call, possibly after asynchronous
     * DataCenter and OperateModeUtil calls; a guide already marked shown short-circuits to (false,
     * STATUS_ALREADY_SHOWN) without any query.
     */
    fun needShowNewUserGuide(callback: BiCallback<in Boolean, in Int, Unit>) {
        if (guideShown) {
            callback.invoke(false, STATUS_ALREADY_SHOWN)
            return
        }

        OperateModeUtil.getUtil().getOperateMode { operateMode ->
            when (operateMode) {
                4 -> {
                    getSourceTag()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            getRedPocketState() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            getGuideStatus()

                    DataCenter.getInstance().needShowNewUserRedPocket { result, channel ->
                        if (getRedPocketState() == null) {
                            setRedPocketState(result)
                        }
                        // Saved so needShowNewUserRedPocket and isWithdrawGuideTestGroup can
                        // answer from the cache.
                        userChannel = channel

                        var needShowGuide = true
                        var localGuideStatus: Int
                        // A negative result hides the guide whatever the channel is. On a positive
                        // result, channels 1, 5, 6, 7 and 15 hide it with STATUS_ALREADY_SHOWN and
                        // every other channel shows it with STATUS_SHOW_GUIDE2; for example,
                        // channel 9 gives (true, 2) and channel 15 gives (false, 3).
                        if (result) {
                            when {
                                isStatusCode1(channel) -> {
                                    localGuideStatus = STATUS_ALREADY_SHOWN
                                    needShowGuide = false
                                }
                                isStatusCode4(channel) || isStatusCode9(channel) || isStatusCode13(channel) ||
                                        isStatusCode11(channel) || isStatusCode12(channel) || isStatusCode10(channel) ||
                                        isStatusCode14(channel) -> {
                                    localGuideStatus = STATUS_SHOW_GUIDE2
                                    needShowGuide = true
                                }
                                isStatusCode5(channel) || isStatusCode6(channel) || isStatusCode7(channel) -> {
                                    localGuideStatus = STATUS_ALREADY_SHOWN
                                    needShowGuide = false
                                }
                                isStatusCode8(channel) -> {
                                    localGuideStatus = STATUS_SHOW_GUIDE2
                                    needShowGuide = true
                                }
                                isStatusCode15(channel) -> {
                                    localGuideStatus = STATUS_ALREADY_SHOWN
                                    needShowGuide = false
                                }
                                else -> {
                                    localGuideStatus = STATUS_SHOW_GUIDE2
                                    needShowGuide = true
                                }
                            }
                        } else {
                            localGuideStatus = STATUS_ALREADY_SHOWN
                            needShowGuide = false
                        }

                        setGuideStatus(localGuideStatus)

                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                needShowGuide + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                getGuideStatus()

                        // The status is read back through the getter after being stored.
                        callback.invoke(needShowGuide, getGuideStatus())
                    }
                }
                5 -> {
                    getSourceTag()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            getRedPocketState() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            getGuideStatus()

                    DataCenter.getInstance().needShowNewUserRedPocket { result, channel ->
                        if (getRedPocketState() == null) {
                            setRedPocketState(result)
                        }
                        userChannel = channel

                        var needShowGuide = true
                        var localGuideStatus: Int
                        // In mode 5 only the channel 1005 hides the guide on a positive result,
                        // 1103 selects STATUS_SHOW_GUIDE1 and any other channel gets
                        // STATUS_SHOW_GUIDE2; for example, (true, 1103) is reported as (true, 1).
                        when {
                            result -> {
                                when {
                                    isStatusCode1005(channel) -> {
                                        localGuideStatus = STATUS_ALREADY_SHOWN
                                        needShowGuide = false
                                    }
                                    isStatusCode1103(channel) -> {
                                        localGuideStatus = STATUS_SHOW_GUIDE1
                                        needShowGuide = true
                                    }
                                    else -> {
                                        localGuideStatus = STATUS_SHOW_GUIDE2
                                        needShowGuide = true
                                    }
                                }
                            }
                            else -> {
                                localGuideStatus = STATUS_ALREADY_SHOWN
                                needShowGuide = false
                            }
                        }

                        setGuideStatus(localGuideStatus)

                        callback.invoke(needShowGuide, localGuideStatus)
                    }
                }
                else -> {
                    // Neither the cached state nor the channel is touched here, so later
                    // red-pocket and withdraw-group checks still go to DataCenter.
                    callback.invoke(false, STATUS_NO_NEED_SHOW)
                    return@getOperateMode
                }
            }
        }
    }

    fun getSourceTag(): String = sourceTag

    fun getNewUserFlag(): Boolean? = newUserFlag

    fun isStatusCode1105(code: Int): Boolean {
        return code == 1105
    }

    fun isStatusCode2001(code: Int): Boolean {
        return code == 2001
    }

    fun isStatusCode1005(code: Int): Boolean {
        return code == 1005
    }

    fun isStatusCode5(code: Int): Boolean {
        return code == 5
    }

    fun isStatusCode1104(code: Int): Boolean {
        return code == 1104
    }

    fun isStatusCode12(code: Int): Boolean {
        return code == 12
    }

    fun isStatusCode11(code: Int): Boolean {
        return code == 11
    }

    fun isStatusCode1(code: Int): Boolean {
        return code == 1
    }

    fun isStatusCode1001(code: Int): Boolean {
        return code == 1001
    }

    fun isStatusCode1003(code: Int): Boolean {
        return code == 1003
    }

    fun isStatusCode2(code: Int): Boolean {
        return code == 2
    }

    fun isStatusCode7(code: Int): Boolean {
        return code == 7
    }

    fun isStatusCode8(code: Int): Boolean {
        return code == 8
    }

    fun isStatusCode14(code: Int): Boolean {
        return code == 14
    }

    fun isStatusCode13(code: Int): Boolean {
        return code == 13
    }

    fun isStatusCode15(code: Int): Boolean {
        return code == 15
    }

    fun isStatusCode4(code: Int): Boolean {
        return code == 4
    }

    fun isStatusCode1002(code: Int): Boolean {
        return code == 1002
    }

    fun isStatusCode10(code: Int): Boolean {
        return code == 10
    }

    fun isStatusCode9(code: Int): Boolean {
        return code == 9
    }

    fun isStatusCode1004(code: Int): Boolean {
        return code == 1004
    }

    fun isStatusCode1107(code: Int): Boolean {
        return code == 1107
    }

    fun isStatusCode3(code: Int): Boolean {
        return code == 3
    }

    fun isStatusCode1108(code: Int): Boolean {
        return code == 1108
    }

    fun isStatusCode1102(code: Int): Boolean {
        return code == 1102
    }

    fun isStatusCode6(code: Int): Boolean {
        return code == 6
    }

    fun isStatusCode1106(code: Int): Boolean {
        return code == 1106
    }

    fun isStatusCode1101(code: Int): Boolean {
        return code == 1101
    }

    /**
     * Answers from newUserFlag when it is set; otherwise it forwards the fetched value without
     * caching it, so each call goes back to DataCenter until setNewUserFlag is called.
     */
    fun isNewUser(callback: (isNewUser: Boolean) -> Unit) {
        val cached = newUserFlag
        if (cached != null) {
            callback.invoke(cached)
            return
        }

        DataCenter.getInstance().fetchIsNewUser { isNewUser2 ->
            callback.invoke(isNewUser2)
        }
    }

    // Reported when the operate mode is neither 4 nor 5
    private const val STATUS_NO_NEED_SHOW = 0
    /**
     * Chosen only in mode 5 for channel 1103.
     */
    private const val STATUS_SHOW_GUIDE1 = 1
    /**
     * Chosen whenever the guide is shown, except for that mode 5 case.
     */
    private const val STATUS_SHOW_GUIDE2 = 2
    // Reported when the guide was already shown or is not to be shown
    private const val STATUS_ALREADY_SHOWN = 3

    /**
     * Uses the cache only when both a state and a positive channel are stored; for example, state
     * true with channel 0 still queries DataCenter, and the queried answer is passed on without
     * being stored.
     */
    fun needShowNewUserRedPocket(callback: BiCallback<in Boolean, in Int, Unit>) {
        val localState = redPocketState
        if (localState != null && userChannel > 0) {
            callback.invoke(localState, userChannel)
            return
        }
        DataCenter.getInstance().needShowNewUserRedPocket { result, channel ->
            callback.invoke(result, channel)
        }
    }

    /**
     * Channels 1 to 4 form the test group, the same grouping as isWithdrawGuideUser. A stored
     * channel other than -1 is used even when it is zero or negative, and a freshly fetched
     * channel is not stored.
     */
    fun isWithdrawGuideTestGroup(callback: (isTestGroup: Boolean) -> Unit) {
        val channel = userChannel
        if (channel != -1) {
            val isTestGroup = isStatusCode1(channel) || isStatusCode2(channel) || isStatusCode3(channel) || isStatusCode4(channel)
            callback.invoke(isTestGroup)
            return
        }
        DataCenter.getInstance()
            .needShowNewUserRedPocket { _, newUserChannel ->
                callback.invoke(isStatusCode1(newUserChannel) || isStatusCode2(newUserChannel) || isStatusCode3(newUserChannel) || isStatusCode4(newUserChannel))
            }
    }

    fun setGuideShown(value: Boolean) {
        guideShown = value
    }

    fun setNewUserFlag(value: Boolean?) {
        newUserFlag = value
    }

}
