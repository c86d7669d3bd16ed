/*
 * Robolectric tests for the play page and the views it uses. Most tests open DramaPlayActivity
 * through open(), which expects ARouter's HandlerException from create and then drives start and
 * resume by hand. The other tests build a dialog, the balance bar or the player view on a plain
 * AppCompatActivity. Operate mode and the user config that ServerAnswers puts into DataCenter
 * outlive a test: each test sets them itself and tearDown resets them, so no test depends on
 * another's order. Steps that wait on requests use ServerAnswers.idleUntil, and UI steps use
 * idle(), which only drains the main looper.
 */
package com.syvetor.drama.play;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.inner.InnerDramaPlayFragment;
import com.syvetor.drama.play.inner.InnerDramaPlayView;
import com.syvetor.drama.testing.ServerAnswers;
import com.syvetor.drama.util.OperateModeUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import unnamed.BaseAnimationDialog;
import unnamed.DramaInfo;
import unnamed.DramaItem;
import unnamed.DramaTracker;
import unnamed.EpisodeListItem;
import unnamed.FanliResult;
import unnamed.JsonMmkvCache;
import unnamed.MovieTicketBalanceBean;
import unnamed.RadarRedpackBean;
import unnamed.ReceiveAwardBean;
import unnamed.UserInfoResponse;

/**
 * Playing, unlocking and earning on the play page. DramaPlayActivity's route to its player fragment is a hidden (empty) path,
 * so ARouter stops its create there; the page goes on from that point.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaPlayActivityTest {

    /**
     * Both operate modes are statics, so each test starts from 0 whatever the previous test set.
     */
    @After
    public void tearDown() throws Exception {
        OperateModeUtil.setOperateMode(0);
        OperateModeUtil.setRealOperateMode(0);
        ServerAnswers.clear();
    }

    @Test
    public void inHousePlayerResumesTheFirstTime() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InnerDramaPlayFragment player = new InnerDramaPlayFragment();
        // An empty Bundle is enough for the fragment to reach resumed; commitNow attaches it
        // synchronously, before idle drains the posted work.
        player.setArguments(new Bundle()); // the extras of ARouter's postcard
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, player).commitNow();
        idle();
        assertTrue(player.isResumed());
    }

    @Test
    public void backLeavesThePage() {
        OperateModeUtil.setOperateMode(OperateModeUtil.MODE_5); // the balance bar with the withdraw guide
        DramaPlayActivity page = open();
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void openOnTheUnlockDialogGoesToTheRewardAd() throws Exception {
        UserInfoResponse user = new UserInfoResponse();
        user.userStatisticalData = new UserInfoResponse.UserStatistics();
        ServerAnswers.load(DataCenter.Companion.getInstance(), user);
        // The user is loaded before the page opens, so the page finds it when it resumes.
        DramaPlayActivity page = open();
        DramaItem drama = new DramaItem();
        drama.dpDrama = new DramaInfo();
        page.setDramaItem$app(drama);
        DramaItem.Episode locked = DramaItem.Episode.create(5, true);

        // Enters the page's no-ticket path for the locked episode; the unlock dialog is then shown
        // by hand below.
        page.canNotUserMovieTicket(locked);
        // shown as unlockDramaDialogShow shows it once the user's data is refreshed (from the hidden server)
        page.setLastUnlockDramaDialogShowTrack50Data$app(new DramaTracker.Track50Data());
        // The drama, the episode and 1 are passed as they stand.
        page.getUnlockDramaDialog$app().show(drama, locked, 1);
        page.getUnlockDramaDialog$app().findViewById(R.id.iv_open).performClick();

        // the click is reported as the reward-ad unlock's (CanNotUserMovieTicket1_1_1), not checked as a ticket again
        ServerAnswers.idleUntil(() -> page.getLastUnlockDramaDialogShowTrack50Data$app() == null);
        assertNull(page.getLastUnlockDramaDialogShowTrack50Data$app());
    }

    @Test
    public void awardShowsTheSuccessDialog() {
        OperateModeUtil.setOperateMode(OperateModeUtil.MODE_1);
        DramaPlayActivity page = open();
        // Index 0 and an empty bean; under MODE_1 the award is expected to lead to
        // SuccessMovieTicketDramaDialog1.
        page.receiveAward1Success(0, new ReceiveAwardBean());
        idle();
        // getLatestDialog returns the dialog shown most recently, which ties the type check to
        // this award.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof SuccessMovieTicketDramaDialog1);
        assertTrue(shown.isShowing());
    }

    @Test
    public void awardHandsItsAmountsToTheSuccessDialog() {
        OperateModeUtil.setOperateMode(OperateModeUtil.MODE_1);
        DramaPlayActivity page = open();
        ReceiveAwardBean award = new ReceiveAwardBean();
        // The amount is given as the string "0.3" and must reach the dialog's config unchanged,
        // without being reformatted.
        award.awardAmount = "0.3";
        page.receiveAward1Success(0, award);
        idle();
        BaseAnimationDialog shown = (BaseAnimationDialog) ShadowDialog.getLatestDialog();
        assertEquals("0.3", shown.config.awardAmount);
    }

    @Test
    public void radarAsksTheUnlockAdForItsRebate() {
        DramaPlayActivity page = open();
        RadarRedpackBean full = new RadarRedpackBean();
        full.balanceInfo = new RadarRedpackBean.BalanceInfo();
        // A maxCount equal to currentCount, 3 of 3, makes the radar full.
        full.balanceInfo.maxCount = 3;
        full.balanceInfo.currentCount = 3;
        page.applyRadarRedpackBean(full);
        idle();

        // what a tap on the full radar asks while high-eCPM packets wait (RadarRedPacketsView.clickFanliView)
        List<FanliResult> answers = new ArrayList<>();
        RadarRedPacketsView radar = page.findViewById(R.id.doubleItRedEnvelopeViewRebate);
        // The fanli callback is called directly in place of a tap, with a consumer that records
        // each answer it gets.
        radar.getFanliCallback().invoke(answer -> { answers.add(answer); return Unit.INSTANCE; });
        ServerAnswers.idleUntil(() -> !answers.isEmpty());
        // singletonList(null) means exactly one answer arrived, and that answer was null.
        assertEquals(Collections.singletonList(null), answers); // the ad's position is hidden: no ad, no rebate
    }

    @Test
    public void successDialogHandsOnTheRedPocketItShows() {
        OperateModeUtil.setOperateMode(OperateModeUtil.MODE_5);
        UserInfoResponse user = new UserInfoResponse();
        user.balanceInfo = new UserInfoResponse.BalanceInfo();
        ServerAnswers.load(DataCenter.Companion.getInstance(), user);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The dialog is built on a plain AppCompatActivity, not on the play page.
        SuccessMovieTicketDramaDialog1 dialog = new SuccessMovieTicketDramaDialog1(host);
        MovieTicketBalanceBean bean = new MovieTicketBalanceBean();
        bean.ticketValue = 1.0; // red pocket and experience both won
        dialog.setConfig(bean);
        List<int[]> redPocketStarts = new ArrayList<>();
        dialog.setOnDismiss((exp, redPocket) -> { redPocketStarts.add(redPocket); return Unit.INSTANCE; });
        dialog.show();
        idle();

        View redPocket = dialog.findViewById(R.id.iv_move_tickect); // the red pocket picture in modes 4 and 5
        int[] at = new int[2];
        // The location is read before the tap, while the picture is still laid out in the dialog's
        // window.
        redPocket.getLocationInWindow(at);
        dialog.findViewById(R.id.iv_go).performClick();
        idle();
        // The dismiss callback's second argument must hold four ints, in the order x, y, width and
        // height of the red pocket picture.
        assertArrayEquals(new int[]{at[0], at[1], redPocket.getWidth(), redPocket.getHeight()}, redPocketStarts.get(0));
    }

    @Test
    public void balanceCountingPastNinetyNineShowsAllDigits() {
        OperateModeUtil.setOperateMode(OperateModeUtil.MODE_1);
        UserInfoResponse user = new UserInfoResponse();
        user.withdrawGuide = 1102;
        ServerAnswers.load(DataCenter.Companion.getInstance(), user);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaBalanceView1 balance = new DramaBalanceView1(host);
        TextView ticketNum = balance.findViewById(R.id.tv_ticket_num);
        List<String> shown = new ArrayList<>();
        // The watcher records every text the counter writes, so intermediate values are checked as
        // well as the last one.
        ticketNum.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) { shown.add(s.toString()); }
        });
        MovieTicketBalanceBean bean = new MovieTicketBalanceBean();
        bean.balanceText = "105";
        bean.addText = "10";
        // With balanceText 105 and addText 10, the count is expected to start at 105 − 10 = 95.
        bean.cashBackAmount = 10;
        balance.showSuccessMovieTicketAni(null, null, null, bean);
        idle(); // counts from 95 up to 105

        assertEquals("105", shown.get(shown.size() - 1));
        // Requiring every shown value to be at least 95 catches a count that shows a shorter
        // number, for example "10" in place of "100".
        for (String each : shown) {
            assertTrue(shown.toString(), Double.parseDouble(each) >= 95);
        }
    }

    @Test
    public void innerPlayerTakesAShorterEpisodeList() {
        // Every media source reports a 60-second duration, so the shadow media player can prepare
        // the episodes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InnerDramaPlayView player = new InnerDramaPlayView(host);
        host.setContentView(player);
        // A list of three episodes is given first and a list of one second, with 1 as the second
        // argument both times.
        player.setVideoList(episodes(3), 1);
        idle();
        player.setVideoList(episodes(1), 1);
        idle();
        ViewPager2 pages = player.findViewById(R.id.video_vp);
        // ViewPager2's first child is its internal RecyclerView; a single child after the second
        // setVideoList shows that the extra pages were dropped.
        assertEquals(1, ((RecyclerView) pages.getChildAt(0)).getChildCount());
    }

    /**
     * Builds count items, indexed from 1, each with its own URL; a count of 0 gives an empty list.
     */
    private static List<EpisodeListItem> episodes(int count) {
        List<EpisodeListItem> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            EpisodeListItem item = new EpisodeListItem();
            item.url = "https://example.com/" + i + ".mp4";
            item.index = i;
            list.add(item);
        }
        return list;
    }

    private static DramaPlayActivity open() {
        // the in-memory MMKV outlives a test; others' values stand under the same (hidden, empty) key as the
        // user cache that the balance bar reads on resume
        JsonMmkvCache.removeJsonValue(new JSONObject());
        ActivityController<DramaPlayActivity> page = Robolectric.buildActivity(DramaPlayActivity.class);
        // create must throw HandlerException, or the test fails; the controller still goes on to
        // start and resume the page.
        assertThrows(HandlerException.class, page::create);
        page.start().resume();
        idle();
        return page.get();
    }

    /**
     * Runs only the tasks already due on the main looper; the clock does not move, so delayed
     * posts stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
