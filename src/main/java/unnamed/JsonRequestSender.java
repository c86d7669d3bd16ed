package unnamed;

import org.json.JSONObject;

import okhttp3.Call;

/** Posts a JSON request as it is (no body encryption), for the endpoints that take plain JSON. */
public class JsonRequestSender {

    public static Call send(String url, JSONObject payload,
                            Callbacks.SuccessListener<JSONObject> successListener,
                            Callbacks.ErrorListener errorListener) {
        return JsonHttpClient.sendRequest(false, url, payload, successListener, errorListener);
    }
}
