/*
 * Builds a JsonRequest with a local URL and GET, has it create its Volley request from a JSON
 * string and an empty JSON object, and checks that the resulting request still uses GET.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.android.volley.Request;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A built request goes out with the HTTP method its builder was given. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    @Test
    public void theRequestUsesTheMethodItWasGiven() {
        JsonRequest built = new JsonRequest.Builder(RuntimeEnvironment.getApplication(), null)
                .setUrl("http://localhost/x").setMethod(Request.Method.GET).build();

        // The method is read from the created Volley Request itself, so the check covers the value
        // as passed down from the builder.
        assertEquals(Request.Method.GET, built.createRequest("{}", new JSONObject()).getMethod());
    }
}
