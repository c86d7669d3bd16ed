package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An ad position's load engine: what a request of each mode tells its listener. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadManager2Test {

    @Test
    public void waiterGivenTheLoaderOfTheFirstRequestReportsItLoaded() {
        Context context = RuntimeEnvironment.getApplication();
        SdkBootstrap.getConfig(); // the ad SDK is set up, as the ad module's start does
        String position = "waiting-position";
        AdConfigCache.putMemoryConfig(position, new PositionConfigBean()); // the position's config is known
        AdSlotState slot = new AdSlotState();
        KsFullScreenVideoWrapper loader = new KsFullScreenVideoWrapper(context, new KuaishouSdkInitializer(),
                new PositionConfigBean.PositionConfigItem(), new AdListener4() {
        }, slot, position);
        loader.initParams("bid", 1.0, "", ""); // the first request's loader won its bid and holds its ad
        List<String> heard = new ArrayList<>();
        AdLoadManager2 waiter = new AdLoadManager2(context, new LabelHolder(position), slot, new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                heard.add("loaded");
            }

            @Override
            public void onAdFailed(String message) {
                heard.add("failed");
            }
        });

        waiter.setCurrentLoader(loader); // as the coordinator hands it to a request that waited for it
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("loaded"), heard);
    }
}
