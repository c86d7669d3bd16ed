package unnamed;

import org.json.JSONObject;

/**
 * The token account module: whether a token is held, how long it stays valid, the token itself, and
 * asynchronous token requests answered through {@link ResultCallback}.
 */
public interface AccountService2 extends AppModule {

    interface ResultCallback {
        void onResult(boolean success, String code, String message, JSONObject data);
    }

    boolean isEnabled();

    long getCacheSize();

    void requestAsync(String appId, ResultCallback callback);

    void requestAsyncWithKey(String appId, String timestamp, ResultCallback callback);

    String getVersionName();
}
