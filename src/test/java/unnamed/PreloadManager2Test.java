package unnamed;

import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.PreLoadBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;

/** The preload of the configured ad positions: when no position needs a load, the position queue starts. */
@RunWith(RobolectricTestRunner.class)
public class PreloadManager2Test {

    @Test
    public void positionsAllPendingStillStartThePositionQueue() throws Exception {
        SdkBootstrap.getConfig(); // the ad SDK is set up, as the ad module's start does
        PreloadManager2 manager = new PreloadManager2();
        // a request for the position is in flight: requestAd marks its position pending, as this does
        Method addPending = PreloadManager2.class.getDeclaredMethod("addPending", String.class);
        addPending.setAccessible(true);
        addPending.invoke(manager, "pending-position");
        PreLoadBean.AdConfigBean position = new PreLoadBean.AdConfigBean();
        position.adPosId = "pending-position";
        PreLoadBean config = new PreLoadBean();
        config.adLoadQueueSize = 3;
        config.positionList = new ArrayList<>(Collections.singletonList(position));

        PreloadManager2.dispatchPreload(manager, config, true);

        assertTrue(manager.isQueueStarted());
    }
}
