package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A page's ad: once loaded, the load's timeout reports no error while the page waits to show it. */
@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

    @Test
    public void adLoadedInTimeReportsNoErrorAfterTheTimeout() {
        List<String> heard = new ArrayList<>();
        AdController ad = new AdController(RuntimeEnvironment.getApplication(), "", new AdListener() {
            @Override
            public void onAdError(String message) {
                heard.add("error");
            }
        });
        DeferredTaskManager work = DeferredTaskManager.getInstance();
        work.setReady(false); // the worker's own load waits (here it would fail: ads are limited)
        try {
            ad.loadAd(5000);
            ad.getAdListener().onAdLoaded(); // the worker tells the load, as it does when the ad comes

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        } finally {
            work.setReady(true);
        }

        assertEquals(Collections.emptyList(), heard);
    }
}
