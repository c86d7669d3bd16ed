/*
 * Maps a status code either to the callback handed to UserUtil.checkNewUserRedPocket or, when
 * nothing matches, to presenter.checkNewUserTip. UserUtil's predicates are tested first, in two
 * groups that each end in a return. Only a code rejected by all nine predicates reaches the
 * literal when. The order of these checks therefore decides which callback wins if a predicate and
 * a literal case ever accept the same code.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

/**
 * Picks the new-user red pocket callback that matches the given status code.
 */
class MainFlowStatusCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Int) -> Unit {

    override fun invoke(statusCode: Int) {
        // Any code accepted by these four predicates ends with NewUserDialogCallback, whichever of
        // them matched.
        if (UserUtil.isStatusCode1002(statusCode) ||
            UserUtil.isStatusCode1107(statusCode) ||
            UserUtil.isStatusCode1108(statusCode) ||
            UserUtil.isStatusCode1105(statusCode)
        ) {
            if ((UserUtil.isStatusCode1002(statusCode) || UserUtil.isStatusCode1108(statusCode) || UserUtil.isStatusCode1107(statusCode))) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            if (UserUtil.isStatusCode1105(statusCode)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            UserUtil.checkNewUserRedPocket(NewUserDialogCallback(presenter))
            return
        }

        if (UserUtil.isStatusCode1101(statusCode) ||
            UserUtil.isStatusCode1102(statusCode) ||
            UserUtil.isStatusCode1103(statusCode) ||
            UserUtil.isStatusCode1106(statusCode) ||
            UserUtil.isStatusCode1104(statusCode)
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // Only this group forwards statusCode itself, together with the activity, into its
            // callback.
            UserUtil.checkNewUserRedPocket(WithdrawGuideCallback(statusCode, activity, presenter))
            return
        }

        when (statusCode) {
            1001 ->{
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // 1001 and 1004 both receive the activity but use different callback classes.
                UserUtil.checkNewUserRedPocket(NewUserLoadWithLoadingViewCallback(presenter, activity))
            }
            1003 ->{
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // 1003 reuses the same NewUserDialogCallback as the first predicate group.
                UserUtil.checkNewUserRedPocket(NewUserDialogCallback(presenter))
            }
            1004->{
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.checkNewUserRedPocket(NewUserLoadCallback(presenter, activity))

            }

            1005->{
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.checkNewUserRedPocket(MainFlowResultHandler(presenter, activity))
            }

            else -> {
                // A code that matches nothing never reaches checkNewUserRedPocket; only the
                // new-user tip check runs.
                presenter.checkNewUserTip()
            }
        }
    }
}
