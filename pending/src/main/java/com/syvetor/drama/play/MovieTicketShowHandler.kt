/*
 * Configures and shows the movie-ticket success dialog from a Boolean result and the
 * withdrawGuideTest value. Three Ref.BooleanRef flags are set here and passed, as the same
 * objects, to the show listener, the dismiss callback and the operate-mode callback, so all three
 * read one shared state. The bean is updated before setConfig, and both listeners are attached
 * before show.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.BaseAnimationDialog
import unnamed.DramaRefreshEvent
import unnamed.DramaTracker
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

/**
 * 文件描述：按提现引导实验组配置电影票弹窗并显示
 */
class MovieTicketShowHandler(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val withdrawGuideTest: Int,
    private val successMovieTicketDramaDialog: BaseAnimationDialog,
    private val activity: DramaPlayActivity
) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        // This value is only the default taken from the guide status, and the branches below may
        // reset it to false and set withdrawTicketFlag instead.
        movieTicketBalanceBean.withdrawGuideFlag =
            UserUtil.getGuideStatus() == 2
        val dialogType = Ref.BooleanRef()
        val showContainer = Ref.BooleanRef()
        val showWithDrawGuide = Ref.BooleanRef()
        // For example, with flag true and isStatusCode2 true, showWithDrawGuide and dialogType
        // become true, withdrawGuideFlag becomes false and withdrawTicketFlag becomes true; with
        // flag false, nothing in this block runs.
        if (flag) {
            if (UserUtil.isStatusCode1(withdrawGuideTest) || UserUtil.isStatusCode2(
                    withdrawGuideTest
                ) || UserUtil.isStatusCode3(withdrawGuideTest)
            ) {
                showWithDrawGuide.element = true
            }
            if (UserUtil.isStatusCode2(withdrawGuideTest)) {
                dialogType.element = true
                movieTicketBalanceBean.withdrawGuideFlag = false
                movieTicketBalanceBean.withdrawTicketFlag = true
            }
        }
        // This check runs whatever flag is, and if the status-2 branch also matched, both branches
        // set the bean the same way.
        if (UserUtil.isStatusCode4(withdrawGuideTest) || UserUtil.isStatusCode9(
                withdrawGuideTest
            ) || UserUtil.isStatusCode13(withdrawGuideTest) || UserUtil.isWithdrawStatus(
                withdrawGuideTest
            ) || UserUtil.isStatusCode12(withdrawGuideTest) || UserUtil.isStatusCode10(
                withdrawGuideTest
            ) || UserUtil.isStatusCode14(withdrawGuideTest) || UserUtil.isStatusCode15(
                withdrawGuideTest
            )
        ) {
            showContainer.element = true
            movieTicketBalanceBean.withdrawGuideFlag = false
            movieTicketBalanceBean.withdrawTicketFlag = true
        }
        // This call follows the flag updates so that the dialog receives the bean in its final
        // state.
        successMovieTicketDramaDialog.setConfig(movieTicketBalanceBean)
        // The show listener and the dismiss callback share this one runnable instance.
        val successMovieTicketDramaDialogRunnable = MovieTicketDialogRunnable(activity, movieTicketBalanceBean)
        successMovieTicketDramaDialog.setOnShow(
            MovieTicketShowListener(
                activity,
                dialogType,
                showContainer,
                showWithDrawGuide,
                successMovieTicketDramaDialogRunnable
            )
        )
        successMovieTicketDramaDialog.setOnDismiss(
            MovieTicketDismissCallback(
                activity,
                dialogType,
                showContainer,
                showWithDrawGuide,
                successMovieTicketDramaDialogRunnable
            )
        )
        EventBus.getDefault().post(DramaRefreshEvent(0))
        DramaTracker.trackPopupName(
            activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        successMovieTicketDramaDialog.show()
        // This call runs after show and uses the same Ref flags, so it reads the values set
        // earlier in this method.
        OperateModeUtil.getInstance().getRealOperateMode(
            MovieTicketOperateModeCallback(
                activity,
                movieTicketBalanceBean,
                dialogType,
                showContainer,
                showWithDrawGuide
            )
        )
    }
}
