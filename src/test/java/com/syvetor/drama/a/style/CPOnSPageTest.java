package com.syvetor.drama.a.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IAdProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdListener;
import unnamed.LabelTexts;
import unnamed.LaunchConfig;
import unnamed.StatusInfo;

/**
 * Interstitial "CP" ads: CPOnSPage.show as the main page's back press calls it. The position id is a
 * hidden string (empty, one of the preset ids), so the ad loads without the page; the position has no config
 * (the backend can't be reached), so the load fails: the caller hears the failure once, and nothing more after
 * the load's timeout.
 */
@RunWith(RobolectricTestRunner.class)
public class CPOnSPageTest {

    @Test
    public void failedLoadReachesTheCallerOnce() {
        // what the app's start does once the privacy policy is agreed: positions open, the SDK configured
        Application app = RuntimeEnvironment.getApplication();
        IAdProvider ads = ComponentManager.Companion.getInstance().getAdProvider();
        ads.setLimited(app, false);
        ads.initLimited(app, new LaunchConfig());

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> heard = new ArrayList<>();
        CPOnSPage.Companion.show(host, LabelTexts.INSTANCE.getSubtitle(), new AdListener() {
            @Override
            public void onAdLoaded() {
                heard.add("loaded");
            }

            @Override
            public void onAdShowed() {
                heard.add("shown");
            }

            @Override
            public void onAdClosed() {
                heard.add("closed");
            }

            @Override
            public void onAdFailed(String message) {
                heard.add("failed");
            }

            @Override
            public void onAdError(StatusInfo info) {
                heard.add("error");
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // past the load's 5 s timeout

        assertEquals(Arrays.asList("failed"), heard);
        assertNull(shadowOf(host).getNextStartedActivity()); // a preset id opens no CPOnSPage page
    }
}
