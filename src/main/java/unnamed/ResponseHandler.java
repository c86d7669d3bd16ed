/*
 * Handles a successful server reply. It parses the JSON into a ConfigResponse, records its status
 * with SessionManager, and then asks RemoteConfigLoader to load ads. When loading completes,
 * onLoaded may force the response to enabled. It then either runs the configured FlagListener
 * check, whose result flows through ApplyCallback and StateApplyTask, or hands the response
 * straight to SessionManager.handleConfigStatic.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

//  服务端响应处理器.
public class ResponseHandler implements Callbacks.SuccessListener {

    public final SessionManager manager;

    public ResponseHandler(SessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object data) {
        long startTime = System.currentTimeMillis();
        try {
            // Data that is not a JSONObject fails here with a ClassCastException.
            handleResponse((JSONObject) data);
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            long limit = 1716171616472L;
            if (duration > limit) {
                System.out.println(duration + 
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
            }
        }
    }

    public void handleResponse(JSONObject rsp) {
        long startTime = System.currentTimeMillis();
        try {
            DebugLog.debugChunked(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})
                            + rsp);

            ConfigResponse response = ConfigJsonParser.parseSettings(rsp);
            // The status is fixed at 200 because this path is reached only through onSuccess.
            response.statusCode = 200;

            String version = response.placementId;
            boolean valid = response.defaultEnabled;
            // The parsed placementId and defaultEnabled are passed as the version and validity,
            // together with priority and the cache flag.
            SessionManager.recordStatus(
                    manager,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    version,
                    valid,
                    response.priority,
                    response.isCacheEnabled);

            // Completion is asynchronous: the response is captured by the lambda and finished in
            // onLoaded.
            RemoteConfigLoader.getInstance().loadAds(
                    SdkBootstrap.getApplication().getApplicationContext(),
                    value -> onLoaded(response, value));
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            long limit = 1716171616472L;
            if (duration > limit) {
                System.out.println(duration + 
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
            }
        }
    }

    private void onLoaded(ConfigResponse response, String value) {
        long startTime = System.currentTimeMillis();
        try {
            // A non-empty loaded value forces defaultEnabled to true; a null or empty value keeps
            // the parsed setting.
            if (!TextUtils.isEmpty(value)) {
                response.defaultEnabled = true;
            }
            // With a listener, the decision arrives later through ApplyCallback. Without one, the
            // response is applied at once with a null third argument instead of a boolean.
            if (SdkBootstrap.getConfig().getFlagListener() != null) {
                SdkBootstrap.getConfig().getFlagListener().check(response, new ApplyCallback(this, response));
            } else {
                SessionManager.handleConfigStatic(manager, response, null);
            }
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            long limit = 1716171616472L;
            if (duration > limit) {
                System.out.println(duration + 
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
            }
        }
    }
}
