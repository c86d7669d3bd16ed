/*
 * Sets the price, registers the three callbacks and shows the dialog, then reads the price and
 * expiry views and clicks the two buttons. The events list records which callback ran, in what
 * order.
 */
package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Membership purchase: the stay dialog shows the offer's price and expiry and routes pay / leave. */
@RunWith(RobolectricTestRunner.class)
public class DramaInnerBuyStayDialogTest {

    @Test
    public void showsOfferAndReportsPayAndLeave() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        DramaInnerBuyStayDialog dialog = new DramaInnerBuyStayDialog(activity);
        // The callbacks are registered before show(), so the show event can be the list's first
        // entry.
        dialog.setOnShowCallback(() -> events.add("show"));
        dialog.setOnPayCallback(() -> events.add("pay"));
        dialog.setOnLeaveCallback(() -> events.add("leave"));
        dialog.setOpenNowPrice("19.9");
        dialog.show();
        // Expiry is set after show() yet still appears in its view, so this setter must update a
        // dialog that is already displayed.
        dialog.setExpireTime("23:59:58");

        assertTrue(dialog.isShowing());
        assertEquals("19.9", ((TextView) dialog.findViewById(R.id.open_now_price_tv)).getText().toString());
        assertEquals("23:59:58", ((TextView) dialog.findViewById(R.id.expire_time_tv)).getText().toString());

        dialog.findViewById(R.id.sure_tv).performClick();
        dialog.findViewById(R.id.cancel_tv).performClick();
        // One entry per callback: the sure button maps to pay and the cancel button to leave, and
        // neither click fires the other's callback.
        assertEquals(java.util.Arrays.asList("show", "pay", "leave"), events);
    }
}
