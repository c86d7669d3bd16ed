package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 12 (membership purchase): the pay order the server answers with goes to the WeChat module, which, without
 * WeChat on the device, reports "not installed" (2) rather than the -1 of a module nobody registered.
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
}
