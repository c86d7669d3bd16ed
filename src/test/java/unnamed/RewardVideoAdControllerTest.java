/*
 * Loads a reward video controller whose listener overrides only onAdError, then runs the main
 * looper. It passes the reward listener an invalid reward and checks that exactly one error
 * reached the ad listener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A CSJ reward video: a reward that arrives invalid reaches a plain ad listener as an error. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdControllerTest {

    @Test
    public void anInvalidRewardReachesAPlainListenerAsAnError() {
        List<String> events = new ArrayList<>();
        RewardVideoAdController controller = new RewardVideoAdController(RuntimeEnvironment.getApplication(), null,
                new PositionConfigBean.PositionConfigItem(), new AdListener4() {
                    @Override
                    public void onAdError() {
                        events.add("error");
                    }
                }, new AdSlotState(), "");
        // Loading and idling the main looper come first, so work posted by doLoad has run before
        // the reward callback.
        controller.doLoad();
        shadowOf(Looper.getMainLooper()).idle();

        // false marks the reward as invalid; the listener has no reward callback of its own, so
        // the result must reach it through onAdError.
        RewardVideoAdController.getRewardListener(controller).onRewardArrived(false, 0, new Bundle());

        // The list must hold exactly one error and nothing else.
        assertEquals(Collections.singletonList("error"), events);
    }
}
