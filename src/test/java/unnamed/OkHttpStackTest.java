/*
 * Sends a Volley POST with no parameters through OkHttpStack, using a client whose interceptor
 * answers 200 itself and records the method and body length. It checks that the status comes back
 * and that a zero-length body was sent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import org.apache.http.HttpResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** A POST without parameters is sent with an empty body. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpStackTest {

    @Test
    public void aPostWithoutParametersIsSent() throws Exception {
        List<String> sent = new ArrayList<>();
        // The interceptor answers without calling chain.proceed, so no connection is made. It
        // reads the body's length, so a request without a body would throw here.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            sent.add(chain.request().method() + " " + chain.request().body().contentLength());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK").body(ResponseBody.create("", null)).build();
        }).build();
        StringRequest request = new StringRequest(Request.Method.POST, "http://localhost/", response -> {
        }, error -> {
        });

        // The empty map adds no extra headers to the request.
        HttpResponse response = new OkHttpStack(client).performRequest(request, Collections.emptyMap());

        assertEquals(200, response.getStatusLine().getStatusCode());
        // POST 0 requires a request body that exists and has zero bytes.
        assertEquals(Collections.singletonList("POST 0"), sent);
    }
}
