package com.talratra.guang.adcore.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import unnamed.AdListener4;
import unnamed.AdSdkInitializer2;
import unnamed.AdSlotState;
import unnamed.BaiduFeedLoader;

/** Native ads: a loaded ad that has no view for its slot reports a failed show instead of counting as shown. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    @Test
    public void nativeAdWithoutAViewFailsItsShow() {
        // the stores' names are hidden (empty), so an earlier test's counters would stand where the bid cache reads
        ReflectionHelpers.<Map<?, ?>>getStaticField(MMKV.class, "INSTANCES").clear();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        AdSlotState slot = new AdSlotState();
        slot.setContainer(new FrameLayout(page)); // a container, but no style view for the ad
        List<String> heard = new ArrayList<>();
        AdListener4 listener = new AdListener4() {
            @Override
            public void onAdLoaded() {
                heard.add("loaded");
            }

            @Override
            public void onAdFailed(String message) {
                heard.add("failed");
            }
        };
        // a Baidu feed ad with an image, no video: the SDK gives it no view of its own
        AdLoader loader = new BaiduFeedLoader(page, new AdSdkInitializer2(),
                new PositionConfigBean.PositionConfigItem(), listener, slot, "");

        loader.start();
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(page, 1);

        assertEquals(Arrays.asList("loaded", "failed"), heard);
        assertFalse(loader.isShown());
    }
}
