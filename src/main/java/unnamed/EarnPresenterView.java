/*
 * Callbacks the earn presenter makes into the play page. It reports movie-ticket top-ups and
 * whether a ticket can be used, red-packet data and award results. It also asks the page for its
 * Activity and to show an ad on pause.
 */
package unnamed;

import android.app.Activity;

/** The play page as its presenter sees it: ticket, reward and red-packet results of the earn flow. */
public interface EarnPresenterView {
    Activity getActivity();

    void showAOnPause(String adPosition);

    void addMovieTicketByOverSuccess(MovieTicketBalanceBean response, int num);

    void addMovieTicketSuccess(MovieTicketBalanceBean response, int num, DramaItem.Episode episode);

    void addMovieTicketError(String message, int code, DramaItem.Episode episode);

    void canNotUserMovieTicket(DramaItem.Episode episode);

    /**
     * Gets the balance response as well, which canNotUserMovieTicket does not.
     */
    void canUserMovieTicket(DramaItem.Episode episode, MovieTicketBalanceBean response);

    void applyProgressRedpackBean(ProgressRedpackBean bean);

    void applyRadarRedpackBean(RadarRedpackBean bean);

    void receiveAward1Success(int code, ReceiveAwardBean receiveAwardBean);

    void receiveAwardNewUserSuccess(ReceiveAwardBean receiveAwardBean);
}
