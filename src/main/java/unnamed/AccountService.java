/*
 * Implements the user account service by forwarding nearly every call to a UserSessionManager,
 * which does the real work for requests, login, binding state and timestamps. The manager is
 * created in setApplication, so that method must run before any other call here, or the forwarding
 * methods hit a null field. The only state kept in this class itself is the user setting string
 * passed to updateUserSetting.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * 用户账户相关数据管理实现
 */
public class AccountService extends ApplicationHolder implements UserService {

    /**
     * Created in setApplication and null until then; every delegating method dereferences it
     * without a check.
     */
    private UserSessionManager api;
    private String userSetting;

    @Override
    public void setApplication(Application application) {
        super.setApplication(application);
        // Built after the superclass has received the application, and a fresh manager replaces
        // any earlier one if setApplication is called again.
        api = new UserSessionManager(application);
    }

    @Override
    public void requestUser(Callbacks.SuccessListener<UserInfo> successListener, Callbacks.ErrorListener errorListener) {
        api.requestUser(successListener,errorListener);
    }

    @Override
    public UserInfo getUserInfo() {
        return api.getUserInfo();
    }

    @Override
    public void retryFetchUser() {
        api.retryFetchUser();
    }

    @Override
    public void setLastTime(long time) {
        api.setLastTime(time);
    }

    @Override
    public long getLastTime() {
        return api.getLastTime();
    }

    @Override
    public long getCtime() {
        return api.getCtime();
    }

    @Override
    public void updateUserSetting(String setting) {
        // Kept locally rather than passed to the session manager.
        userSetting = setting;
    }

    @Override
    public void bindAliUserId(String authCode) {
        api.bindAliUserId(authCode);
    }

    @Override
    public boolean isBindAli() {
        return api.isBindAli();
    }

    @Override
    public boolean isBindWeixin() {
        return api.isBindWeixin();
    }

    @Override
    public void requestWithAuth(final String url, final Callbacks.SuccessListener<JSONObject> successListener, final Callbacks.ErrorListener errorListener) {
        api.requestWithAuth(url,successListener,errorListener);
    }

    @Override
    public void postWithParams(final String url, final Callbacks.SuccessListener<JSONObject> listener
            , final Callbacks.ErrorListener errorListener) {
        api.postWithParams(url,listener,errorListener);
    }

    @Override
    public void loginWithRequest(final ConnectionConfig request, final Callbacks.SuccessListener<UserInfo> successListener
            , final Callbacks.ErrorListener errorListener) {
        // Login, user fetching and authenticated requests all go through the same manager
        // instance, so they share its session state.
        api.loginWithRequest(request,successListener,errorListener);
    }

    @Override
    public void whenUserReady(UserStateListener listener) {
        api.whenUserReady(listener);
    }

    @Override
    public void loginWithWeixin(String nickname, String headImgUrl, String unionid, String aliUserId) {
        api.loginWithWeixin(nickname,headImgUrl,unionid,aliUserId);
    }
}
