package unnamed

import android.view.ViewGroup

/**
 * A balance view of the play page. Each view answers the back key and refreshes its balance; the
 * rest is done by the views that have it (a view shows the reward either with the movie-ticket
 * animation or with its own reward animation).
 */
interface BalanceAnimationListener {
    fun onBackPressed(): Boolean

    fun refresh()

    fun show(rootView: ViewGroup?, start: IntArray?, end: IntArray?, bean: MovieTicketBalanceBean) {
        showSuccessMovieTicketAni(rootView, start, end, bean)
        showReward(rootView, start, end, bean)
    }

    fun showSuccessMovieTicketAni(rootView: ViewGroup?, start: IntArray?, end: IntArray?, bean: MovieTicketBalanceBean) {
    }

    fun showReward(rootView: ViewGroup?, start: IntArray?, end: IntArray?, bean: MovieTicketBalanceBean) {
    }

    fun hideBalance() {
    }

    fun setAnimating(animating: Boolean) {
    }

    fun reset() {
    }

    fun updateState(immediately: Boolean) {
    }

    fun setWithdrawClickable(clickable: Boolean) {
    }

    fun showWithdrawHint() {
    }
}
