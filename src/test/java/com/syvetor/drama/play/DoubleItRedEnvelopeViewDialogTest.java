/*
 * Robolectric tests for the earn-while-watching red packet. The first shows
 * DoubleItRedEnvelopeViewDialog with a progress bean, checks the balance text, then taps the
 * bottom and checks that only the watch callback ran. The second starts the cirque view's loop
 * animation, cancels it at once, and checks that neither the step nor the full callback fired.
 * Each callback records into a local list, so the tests can assert both which callbacks ran and
 * how often.
 */
package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import unnamed.DecimalUtils;
import unnamed.ProgressRedpackBean;

/** Earn while watching: the progress red packet shows its last step's amount and leads to the reward ad. */
@RunWith(RobolectricTestRunner.class)
public class DoubleItRedEnvelopeViewDialogTest {

    @Test
    public void showsTheLastStepAmountAndWatchLeadsToTheAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressRedpackBean bean = new ProgressRedpackBean();
        bean.totalAmount = 1.5;
        bean.progressInfo = new ProgressRedpackBean.Progress();
        // With two steps, the dialog is expected to show the last amount, 0.35, not the first,
        // 0.1, and not totalAmount, 1.5.
        bean.progressInfo.amounts = Arrays.asList(0.1, 0.35);
        List<String> events = new ArrayList<>();

        DoubleItRedEnvelopeViewDialog dialog = new DoubleItRedEnvelopeViewDialog(activity);
        dialog.setProgressRedpackBean(bean);
        dialog.setWatchVideoRunnable(() -> { events.add("watch"); return Unit.INSTANCE; });
        dialog.setCloseRunnable(() -> { events.add("close"); return Unit.INSTANCE; });
        dialog.show();

        TextView balance = dialog.findViewById(R.id.tv_balance_num);
        // The expected text goes through DecimalUtils.formatDouble, so the test follows the app's
        // own number formatting instead of a literal.
        assertEquals("+" + DecimalUtils.formatDouble(0.35), balance.getText().toString());

        dialog.findViewById(R.id.red_envelope_bottom).performClick();
        // Runs main-looper tasks due within one second, so a delayed action after the click gets
        // to run; "close" must still be absent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("watch"), events);
    }

    @Test
    public void cancelledCirqueDoesNotReportTheProgressFull() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DoubleItRedEnvelopeCirqueView cirque = new DoubleItRedEnvelopeCirqueView(activity);
        List<String> events = new ArrayList<>();
        // The arguments 10 and 2 are passed as they stand; the cancel follows before any looper
        // task has run.
        cirque.startLoopAnimation(10, 2, () -> { events.add("step"); return Unit.INSTANCE; },
                () -> { events.add("full"); return Unit.INSTANCE; });
        cirque.cancelAnimation(); // as the play page's onDestroy (DoubleItRedEnvelopeView.clearState)
        // Draining the looper after the cancel flushes anything already posted, so an empty list
        // shows that pending step and full callbacks were stopped too.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), events);
    }
}
