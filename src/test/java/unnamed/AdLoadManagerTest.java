package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Splash ads: the page hears one outcome of a load with a primary and a backup position. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadManagerTest {

    @Test
    public void backupFailingAfterThePrimaryLoadedTellsNoSecondLoad() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoadManager splash = new AdLoadManager();
        List<String> heard = new ArrayList<>();
        splash.setListener(new AdLoadManager.AdStateListener() {
            @Override
            public void onAdLoaded() {
                heard.add("loaded");
            }

            @Override
            public void onLoadTimeout() {
                heard.add("timeout");
            }

            @Override
            public void onVisibilityChanged(boolean show) {
            }

            @Override
            public void onLoadFailed() {
                heard.add("failed");
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdExposed() {
            }
        });
        splash.loadAd(page, "primary", "backup", new FrameLayout(page));

        requestListener(splash, "primaryAd").onAdLoaded(); // the primary position answers with an ad
        requestListener(splash, "secondaryAd").onAdError("no ad"); // then the backup answers: no ad

        assertEquals(Collections.singletonList("loaded"), heard);
    }

    /** The listener the ad SDK answers a position's request to. */
    private static AdListener requestListener(AdLoadManager splash, String position) throws Exception {
        Field field = AdLoadManager.class.getDeclaredField(position);
        field.setAccessible(true);
        return ((AdController) field.get(splash)).getAdParam().getListener();
    }
}
