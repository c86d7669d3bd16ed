package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Membership purchase: the pay order the server answers with goes to the WeChat module, which, without
 * WeChat on the device, reports "not installed" (2) rather than the -1 of a module nobody registered; an Alipay
 * order goes to the Alipay module, whose SDK answers off the main thread with its own status.
 */
@RunWith(RobolectricTestRunner.class)
public class PayResponseHandlerTest {

    @Test
    public void weChatOrderAsksTheWeChatModule() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> errors = new ArrayList<>();
        new PayResponseHandler(new InnerBuyServiceImpl(), error -> errors.add(error.getErrorCode2()), 1, result -> { }, activity)
                .onSuccess(new JSONObject());

        assertEquals(List.of(2), errors);
    }

    @Test
    public void alipayOrderAsksTheAlipayModule() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> errors = new ArrayList<>();
        new PayResponseHandler(new InnerBuyServiceImpl(), error -> errors.add(error.getErrorCode2()), 2, result -> { }, activity)
                .onSuccess(new JSONObject());
        assertEquals(List.of(), errors);

        for (int i = 0; i < 300 && errors.isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, errors.size());
        assertNotEquals(-1, (int) errors.get(0));
    }
}
