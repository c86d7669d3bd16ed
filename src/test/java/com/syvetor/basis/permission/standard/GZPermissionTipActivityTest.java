/*
 * Starts the permission banner through GZPermissionTipActivity.start and builds the activity from
 * the intent Robolectric caught. It then checks that the banner's text view shows the given
 * purpose, and runs the returned FinishTask to see the banner finishing.
 */
package com.syvetor.basis.permission.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.syvetor.basis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Permission request: the banner tells why a permission is asked and closes when the request is over. */
@RunWith(RobolectricTestRunner.class)
public class GZPermissionTipActivityTest {

    @Test
    public void showsThePurposeUntilFinished() {
        GZPermissionTipActivity.FinishTask close = GZPermissionTipActivity.start("Storage keeps your dramas offline");
        // start takes no context, so the intent is looked up among those started by the
        // application.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity banner = Robolectric.buildActivity(GZPermissionTipActivity.class, intent).setup().get();

        assertEquals("Storage keeps your dramas offline", ((TextView) banner.findViewById(R.id.text)).getText().toString());
        // The FinishTask returned by start is what closes the banner, not anything the banner does
        // itself.
        close.run();
        assertTrue(banner.isFinishing());
    }
}
