/*
 * A Robolectric test that shows UpLevelDramaDialog with a withdrawal amount of "0.3" and checks
 * the amount's text view. It then taps close and checks that the close callback ran exactly once
 * with false, which means the user stays on the page instead of going to withdraw.
 */
package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.UserInfoResponse;

/** Level on the play screen: the level-up dialog shows the next withdrawal amount; closing it stays on the play page. */
@RunWith(RobolectricTestRunner.class)
public class UpLevelDramaDialogTest {

    @Test
    public void showsTheWithdrawalAmountAndCloseDoesNotGoToWithdraw() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfoResponse.WithdrawInfo info = new UserInfoResponse.WithdrawInfo();
        info.amount = "0.3";
        List<Boolean> closed = new ArrayList<>();

        UpLevelDramaDialog dialog = new UpLevelDramaDialog(activity);
        // The withdraw info is set before show, so the amount must already be in place when the
        // view is first displayed.
        dialog.refreshWithdrawInfo(info);
        dialog.setCloseRunnable(gotoWithdraw -> { closed.add(gotoWithdraw); return Unit.INSTANCE; });
        dialog.show();

        assertEquals("0.3", ((TextView) dialog.findViewById(R.id.tv_target_qian)).getText().toString());
        dialog.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one call, so the close callback does not run twice for one tap.
        assertEquals(1, closed.size());
        assertFalse(closed.get(0));
    }
}
