package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * The SDK's user module: fetching and caching the user, the login time, the bound Alipay/WeChat accounts
 * and the requests that carry the user's authorisation. The default methods are the other names the
 * callers use for the same operations.
 */
public interface UserService extends AppModule {

    void requestUser(Callbacks.SuccessListener<UserInfo> successListener, Callbacks.ErrorListener errorListener);

    UserInfo getUserInfo();

    void retryFetchUser();

    void setLastTime(long time);

    long getLastTime();

    long getCtime();

    void bindAliUserId(String authCode);

    boolean isBindAli();

    boolean isBindWeixin();

    void requestWithAuth(String url, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener);

    void postWithParams(String url, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener);

    void loginWithRequest(ConnectionConfig request, Callbacks.SuccessListener<UserInfo> successListener, Callbacks.ErrorListener errorListener);

    void whenUserReady(UserStateListener listener);

    void loginWithWeixin(String nickname, String headImgUrl, String unionid, String aliUserId);

    /** Takes the user's settings that the start-up configuration carries. */
    void updateUserSetting(String setting);

    default boolean isLoggedIn() {
        return getUserInfo() != null;
    }

    /** When the user last logged in. */
    default long getLoginTime() {
        return getLastTime();
    }

    /** When the user was last fetched from the server. */
    default long getLastSyncTime() {
        return getLastTime();
    }

    /** Back in the foreground: fetch the user again if it is still missing. */
    default void onEnterForeground() {
        retryFetchUser();
    }

    default void fetchUserInfo(ConnectionConfig request, Callbacks.SuccessListener<UserInfo> successListener, Callbacks.ErrorListener errorListener) {
        loginWithRequest(request, successListener, errorListener);
    }

    default void requestUserInfo(Callbacks.SuccessListener<UserInfo> successListener, Callbacks.ErrorListener errorListener) {
        requestUser(successListener, errorListener);
    }

    /** Sends a value the user's account carries (the device id) with the user's authorisation. */
    default void requestUserInfo(String value, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        requestWithAuth(value, successListener, errorListener);
    }
}
