package com.syvetor.drama.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.drama.R;
import com.syvetor.drama.play.UnlockDramaDialog;
import com.syvetor.drama.testing.ServerAnswers;
import com.syvetor.drama.view.NewUserRedPocketSuccessView;
import com.syvetor.drama.view.NewUserTipView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import unnamed.DramaItem;
import unnamed.ReceiveAwardBean;
import unnamed.RedPocketSuccessDialog;

/**
 * New-user onboarding: the new-user check opens the red pocket dialog over the tabs; opening it plays the
 * ad-loading view, after which the page asks for the award; the award shows what was won and the balance (on a weak
 * network in a view over the page, shown once however often the award comes); the tip
 * that follows shows the recommended dramas. The page starts before the user config is there (its own
 * requests are refused, as the server's addresses are hidden); the config comes afterwards (ServerAnswers).
 */
@RunWith(RobolectricTestRunner.class)
public class DramaMainFragmentNewUserTest {

    private DramaMainFragment main;

    @Before
    public void setUp() {
        ServerAnswers.runWorkersInPlace();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        main = new DramaMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        ServerAnswers.clear();
    }

    @Test
    public void newUserCheckOpensTheRedPocketDialog() {
        new NewUserDialogCallback(main.presenter).invoke(true, 0);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UnlockDramaDialog);
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.iv_open).isShown());

        ServerAnswers.load("{}");
        dialog.findViewById(R.id.iv_open).performClick();
        // no ad for this user: the ad-loading view ends and the page asks for the award, whose request stops at
        // the server's hidden (empty) address
        IllegalArgumentException stopped = assertThrows(IllegalArgumentException.class,
                () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)));
        assertTrue(Arrays.stream(stopped.getStackTrace()).anyMatch(f -> f.getMethodName().equals("reloadAd")));
    }

    @Test
    public void awardShowsWhatWasWonAndTheBalance() {
        ServerAnswers.load("{}");
        ReceiveAwardBean award = new ReceiveAwardBean();
        award.amount = 0.5;
        award.balance = 10.5;
        new ReceiveAwardSuccess(false, main.presenter).invoke(award);
        // the balance view shows the balance, then stops at a hidden colour (Color.parseColor of an empty literal)
        assertThrows(StringIndexOutOfBoundsException.class, () -> shadowOf(Looper.getMainLooper()).idle());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RedPocketSuccessDialog);
        assertEquals("+0.5", text(dialog.findViewById(R.id.tv_balance_num)));
        assertEquals("10.5", text(dialog.findViewById(R.id.drama_balance_view).findViewById(R.id.tv_balance_num)));
    }

    @Test
    public void tipShowsTheRecommendedDramas() {
        DramaItem drama = ServerAnswers.drama("7", "Rich Heir");
        drama.dpDrama.description = "The heir comes home";
        ServerAnswers.load("{\"configInfo\":{\"recommendDramaConfigs\":[{\"id\":\"7\",\"name\":\"7\"}]}}", drama);
        main.showNewUserTip(true);
        ServerAnswers.idleUntil(() -> card() != null);
        assertEquals("The heir comes home", text(card())); // the card's drama tells it
    }

    @Test
    public void weakNetAwardShownAgainReplacesTheSuccessViewOnScreen() {
        ServerAnswers.load("{}");
        ReceiveAwardBean award = new ReceiveAwardBean();
        award.amount = 0.5;
        main.receiveAward(false, award);
        idlePastHiddenAnimation();
        main.receiveAward(false, award); // while the first one is still shown
        idlePastHiddenAnimation();

        ViewGroup page = (ViewGroup) main.requireView();
        int shown = 0;
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i) instanceof NewUserRedPocketSuccessView) shown++;
        }
        assertEquals(1, shown);
    }

    /** Runs the main looper; the success view's animation names a hidden (empty) asset, which Lottie fails on. */
    private static void idlePastHiddenAnimation() {
        while (true) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            } catch (IllegalStateException e) {
                if (!"Unable to parse composition".equals(e.getMessage())) throw e;
            }
        }
    }

    private View card() {
        ViewGroup page = (ViewGroup) main.requireView();
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i) instanceof NewUserTipView) return page.getChildAt(i).findViewById(R.id.reco_name_tv);
        }
        return null;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
