/*
 * Keeps the signed-in user's info and the account config in memory and in MMKV, and serves them
 * through the component interfaces it implements. A user-info request hops to a worker thread and
 * is answered at once from memory; otherwise the callback is queued and only one session request
 * runs. That request's answer or error moves to the main thread, is stored, and goes to every
 * queued callback. Config is fetched and stored by fetchConfig, while getConfig and getUserInfo
 * reload lazily from MMKV after clearCache or a bind drops the in-memory copy.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IAccountApi;
import com.syvetor.basis.componentprovider.IAccountProvider;
import com.syvetor.basis.componentprovider.IAccountService;
import com.syvetor.basis.componentprovider.IAppInfoProvider;
import com.syvetor.basis.componentprovider.IUserComponentProviderApi;
import com.syvetor.basis.componentprovider.IUserProvider;
import com.syvetor.basis.componentprovider.IUserService;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class AccountManager implements IAccountService, IAccountApi, IAccountProvider, IAppInfoProvider, IUserProvider,
        IUserService, IUserComponentProviderApi {
    /**
     * Built on the first getInstance call; reset sets it back to null so the next getInstance
     * builds a fresh manager with empty in-memory state.
     */
    private static volatile AccountManager instance;
    /**
     * User info in memory; null until getUserInfo loads it from MMKV or a session response is
     * stored, and null again after clearCache.
     */
    private UserInfo2 userInfo;
    /**
     * Callbacks waiting for the session request in flight; guarded by its own monitor because
     * callbacks are added on the worker thread and drained on the main thread.
     */
    private final List<UserInfoCallback> pendingCallbacks = new ArrayList<>();
    /**
     * True while a session request is in flight; set by compareAndSet in dispatchUserInfo and
     * cleared by each of the three completion paths before they drain pendingCallbacks.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);

    private final IPushService pushService;
    /**
     * Account config in memory; null until getConfig reads MMKV or fetchConfig stores a response,
     * and set back to null by clearCache and by both bind methods.
     */
    private AppConfig2 config;
    /**
     * Result of the last successful authAlipay, read by getAliOpenId.
     */
    private AlipayAuthBean aliAuth;

    private AccountManager() {
        pushService = ComponentManager.Companion.getInstance().getPushService();
    }

    /**
     * Moves the failure to the main thread, so notifyError resets loading and drains the queue on
     * the same thread a success would use.
     */
    private void onRequestError(VolleyError volleyError) {
        MainThreadPoster.post(()->notifyError(volleyError));

    }

    private void onResponseSuccess(JSONObject response) {
        MainThreadPoster.post(()->handleUserInfoResponse(response));

    }

    /**
     * Only drops the static reference; a caller still holding the old manager keeps working with
     * that manager's cached state.
     */
    public static synchronized void reset() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two racing threads from building two.
     */
    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    /**
     * Writes the config to memory and to MMKV under a prefix plus the hash code of the device
     * identifier, the key getConfig reads; for an identifier of "abc" the suffix is 96354, and a
     * negative hash code adds a minus sign.
     */
    private void saveConfig(AppConfig2 config2) {
        config = config2;
        MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String configJson = JSON.toJSON(config).toString();

        String identifier = DeviceInfoHelper2.resolveIdentifier(DebugConfig.isDebug());
        String syn_cache_key = StringDecoder.decode(new byte[]{}, new byte[]{}) + identifier.hashCode();
        mmkv.putString(syn_cache_key, configJson);
    }

    private void clearAccountCache() {
        SensorsTracker.logout();
        ComponentManager.Companion.getInstance().getAccountService().clearCache();
    }

    /**
     * Parses one field of the response into AppConfig2; a field that parses to null is reported as
     * failure and leaves the stored config alone. Success saves before posting onSuccess, so the
     * callback can already read the value through getConfig.
     */
    private void handleConfigResponse(ConfigCallback callback, JSONObject response) {
        AppConfig2 appConfig2 = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), AppConfig2.class);
        if (appConfig2 == null) {
            if (callback != null) {
                MainThreadPoster.post(()->callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        saveConfig(appConfig2);
        if (callback != null) {
            MainThreadPoster.post(()->callback.onSuccess(appConfig2));
        }

    }

    /**
     * Keys the entry by the MD5 hex of the namespace from the response, or of the device
     * identifier when the namespace is empty, whereas getUserInfo only looks under the device
     * identifier.
     */
    private void saveUserInfo(String namespace, UserInfo2 userInfo) {
        this.userInfo = userInfo;
        SensorsTracker.login(userInfo.userId);
        MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String userInfoJson = JSON.toJSON(userInfo).toString();

        String identifier = TextUtils.isEmpty(namespace) ? DeviceInfoHelper2.resolveIdentifier(DebugConfig.isDebug()) : namespace;

        String syn_cache_key = StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5Hex(identifier);
        mmkv.putString(syn_cache_key, userInfoJson);
    }

    /**
     * Gives the request error's message to every queued callback, then empties the queue so each
     * callback hears at most once.
     */
    private void notifyError(VolleyError error) {
        loading.set(false);
        synchronized (pendingCallbacks) {
            for (UserInfoCallback callback : pendingCallbacks) {
                if (callback != null) {
                    callback.onFailure(error.getMessage());
                }
            }
            pendingCallbacks.clear();
        }
    }

    /**
     * Same as notifyError but with a fixed message, for when sending the request threw before any
     * response could arrive.
     */
    private void notifyFailure() {
        loading.set(false);
        synchronized (pendingCallbacks) {
            for (UserInfoCallback callback : pendingCallbacks) {
                if (callback != null) {
                    callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            pendingCallbacks.clear();
        }
    }

    /**
     * Runs on the main thread after a session response: stores the parsed user, clears loading,
     * then hands the same object to every queued callback.
     */
    private void handleUserInfoResponse(JSONObject response) {
        UserInfo2 userInfo = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), UserInfo2.class);
        saveUserInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""), userInfo);
        loading.set(false);
        synchronized (pendingCallbacks) {
            for (UserInfoCallback callback : pendingCallbacks) {
                if (callback != null) {
                    callback.onSuccess(userInfo);
                }
            }
            pendingCallbacks.clear();
        }
    }

    /**
     * Runs on the worker thread. With user info in memory the callback is answered right there, on
     * the worker thread; otherwise it joins the queue, and only the caller that flips loading from
     * false to true sends the request. A null callback still starts a request, which fills the
     * cache.
     */
    private void dispatchUserInfo(UserInfoCallback callback) {
        UserInfo2 userInfo = this.userInfo;
        if (userInfo != null) {
            if (callback != null) {
                callback.onSuccess(userInfo);
            }
            return;
        }

        // Queue before claiming the request, so a caller that finds loading already true is still
        // answered by the request in flight.
        if (callback != null) {
            synchronized (pendingCallbacks) {
                pendingCallbacks.add(callback);
            }
        }
        // only one request at a time; the others wait in pendingCallbacks
        if (loading.compareAndSet(false, true)) {
            try {
                AccountApi.getInstance().postSessionInfo((response)->{
                    onResponseSuccess(response);
                },(error)->{
                    onRequestError(error);
                });
            } catch (Exception e) {
                // A throw here means no response callback will come, so this path must reset
                // loading; without it every later caller would wait in the queue.
                MainThreadPoster.post(()->{
                    notifyFailure();
                });
            }
        }
    }

    /**
     * Returns at once; the callback runs on the worker thread for a cached answer or on the main
     * thread after a request.
     */
    public void requestUserInfo(UserInfoCallback callback) {
        MainThreadPoster.runOnWorker(()->dispatchUserInfo(callback), false);
    }

    /**
     * Loads lazily from MMKV on the calling thread, trying the MD5 key first and the hash-code key
     * second; if both miss, null is returned and the read is tried again on the next call.
     */
    public UserInfo2 getUserInfo() {
        if (userInfo == null) {
            String identifier = DeviceInfoHelper2.resolveIdentifier(DebugConfig.isDebug());
            MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String syn_cache_key = StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5Hex(identifier);
            this.userInfo = JSON.parseObject(mmkv.getString(syn_cache_key, null), UserInfo2.class);
            if (this.userInfo == null) {
                // fall back to the hashCode-based key
                syn_cache_key = StringDecoder.decode(new byte[]{}, new byte[]{}) + identifier.hashCode();
                this.userInfo = JSON.parseObject(mmkv.getString(syn_cache_key, null), UserInfo2.class);
            }
        }
        return userInfo;
    }

    /**
     * Skips the cache. Network errors reach the callback on the main thread, but an exception
     * thrown while sending calls onFailure directly on the caller's thread.
     */
    public void fetchConfig(ConfigCallback configCallback) {
        try {
            AccountApi.getInstance().postRefresh((response)->{
                handleConfigResponse(configCallback, response);
            },(error)->{
                if (configCallback != null) {
                    MainThreadPoster.post(()->{
                        configCallback.onFailure(error.getMessage());
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (configCallback != null) {
                configCallback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads MMKV only while the in-memory config is null; a missing entry leaves it null, so the
     * next call reads again.
     */
    public AppConfig2 getConfig() {
        if (config == null) {
            String identifier = DeviceInfoHelper2.resolveIdentifier(DebugConfig.isDebug());
            MMKV homeMmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String syn_cache_key = StringDecoder.decode(new byte[]{}, new byte[]{}) + identifier.hashCode();
            String configStr = homeMmkv.getString(syn_cache_key, null);
            config = JSON.parseObject(configStr, AppConfig2.class);
        }
        return config;
    }

    /**
     * An empty or missing value is read once more after 2000 ms and passed to onConfigLoaded as it
     * then is, even if still null; exceptions are printed and swallowed.
     */
    public void loadConfigCache() {
        try {
            String cache = SharedPrefsHelper.from(AppUtils2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (TextUtils.isEmpty(cache)) {
                // read once more after two seconds
                MainThreadPoster.postDelayed(()->{
                    String delayedCache = SharedPrefsHelper.from(AppUtils2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                    onConfigLoaded(delayedCache);
                }, 2000L);
            } else {
                onConfigLoaded(cache);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null id returns without storing anything. A non-empty id that differs from the device
     * provider's cached id fires one tracking event carrying the id; the id, even an empty one, is
     * then stored in the app preferences and committed.
     */
    public void trackLogin(String deviceId) {
        if (deviceId == null) {
            return;
        }
        String cacheId = ComponentManager.Companion.getInstance().getDeviceProvider().getCachedDeviceId();
        if (!TextUtils.isEmpty(deviceId) && !deviceId.equals(cacheId)) {
            try {
                JSONObject identify = new JSONObject();
                identify.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), identify);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SharedPrefsHelper preferences = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication());
        preferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        preferences.commit();
    }

    public void onConfigLoaded(String cache) {

    }

    /**
     * Forwards each of the three outcomes to the given callback unchanged; the callback must not
     * be null, since every outcome calls it.
     */
    public void authWechat(Context context, AuthCallback callback) {
        WeChatLogin.getInstance().getUserInfo(context, new AuthCallback(){
            @Override
            public void onSuccess(final AuthResult authResult) {
                callback.onSuccess(authResult);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(final String msg) {
                callback.onError(msg);
            }
        });
    }

    /**
     * On success the result is kept in aliAuth before the caller hears of it, so getAliOpenId
     * already returns the new id inside onSuccess.
     */
    public void authAlipay(Context context, AlipayAuthCallback callback) {
        WeChatLogin.getInstance().login(context, new AlipayAuthCallback(){
            @Override
            public void onSuccess(final AlipayAuthBean authResult) {
                aliAuth = authResult;
                callback.onSuccess(authResult);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(final String msg) {
                callback.onError(msg);
            }
        });
    }

    @Override
    public void init(Context context) {
    }

    // ---- IAppInfoProvider ----

    /** The channel as read and kept by {@link ChannelUtil}; null before it was read. */
    @Override
    public String getStoredChannel() {
        return ChannelUtil.channel;
    }

    /** The user id of the account config the server gave last (kept in MMKV). */
    @Override
    public String getStoredId() {
        AppConfig2 stored = getConfig();
        return stored != null ? stored.userId : null;
    }

    @Override
    public void refresh() {
        // Refreshes without a callback; the result is only stored.
        fetchConfig(null);
    }

    // ---- IAccountService ----

    @Override
    public void requestConfig(ConfigCallback callback, boolean fromCache) {
        // Goes to the ConfigCallback overload of requestUserInfo, not the UserInfoCallback one.
        requestUserInfo(callback, fromCache);
    }

    @Override
    public void requestUserInfo(ConfigCallback callback, boolean useCache) {
        // With useCache, a config found in memory or MMKV answers on the main thread without a
        // request; otherwise, or when nothing is stored, the config is fetched.
        AppConfig2 stored = useCache ? getConfig() : null;
        if (stored != null) {
            if (callback != null) {
                MainThreadPoster.post(() -> callback.onSuccess(stored));
            }
            return;
        }
        fetchConfig(callback);
    }

    @Override
    public void authorize(Context context, AuthCallback callback) {
        // authorize and login run the same flow.
        authWechat(context, callback);
    }

    @Override
    public void login(Context context, AuthCallback callback) {
        authWechat(context, callback);
    }

    @Override
    public void bindAccount(AuthResult authResult, Function1<JSONObject, Unit> onSuccess, Function1<VolleyError, Unit> onError) {
        // A successful bind drops the in-memory config so the next getConfig reloads it from MMKV.
        // Both outcomes run on the thread the response arrives on; a thrown exception is wrapped
        // in a VolleyError and reported at once on the caller's thread.
        try {
            AccountApi.getInstance().submitProfile(authResult, response -> {
                config = null;
                onSuccess.invoke(response);
            }, error -> onError.invoke(error));
        } catch (Exception e) {
            onError.invoke(new VolleyError(e));
        }
    }

    @Override
    public void bindAuthResult(AuthResult authResult, Runnable onSuccess, Runnable onError) {
        // Like bindAccount, but both outcomes and a thrown exception are posted to the main
        // thread.
        try {
            AccountApi.getInstance().postUserInfo(authResult, response -> {
                config = null;
                MainThreadPoster.post(onSuccess);
            }, error -> MainThreadPoster.post(onError));
        } catch (Exception e) {
            MainThreadPoster.post(onError);
        }
    }

    /** Forgets the user info and account config held in memory; they are read again on the next use. */
    @Override
    public void clearCache() {
        userInfo = null;
        config = null;
    }

    // ---- IAccountApi ----

    @Override
    public void whenUserInfo(UserInfoCallback callback) {
        // Same path and threading as requestUserInfo.
        requestUserInfo(callback);
    }

    // ---- IAccountProvider ----

    /** The Alipay open id of the user's last Alipay authorization; null before one. */
    @Override
    public String getAliOpenId() {
        return aliAuth != null ? aliAuth.aliOpenId : null;
    }

    // ---- IUserProvider ----

    /** The user info; an empty user before the server has answered. */
    @Override
    public UserInfo2 userInfo() {
        // Never returns null, so callers can read fields without a check.
        UserInfo2 info = getUserInfo();
        return info != null ? info : new UserInfo2();
    }

    /** How the user signed in: the account the server has bound to the user. */
    @Override
    public LoginBean getLoginBean() {
        // The returned LoginBean reads the config each time it is asked, so it follows later
        // refreshes instead of keeping the value from this call.
        return () -> {
            AppConfig2 stored = getConfig();
            return stored != null ? stored.bindInfo : null;
        };
    }

    @Override
    public String getUserIdentity() {
        return getUserId();
    }

    // ---- IUserService ----

    /** Answers whether the user is signed in, once the user info is known. */
    @Override
    public void checkLogin(BooleanCallback<Boolean> callback) {
        // Signed in means user info exists with a non-empty user id; a failed request counts as
        // not signed in. The answer may come on the worker or the main thread, as with
        // requestUserInfo.
        requestUserInfo(new UserInfoCallback() {
            @Override
            public void onSuccess(UserInfo2 info) {
                callback.onResult(info != null && !TextUtils.isEmpty(info.userId));
            }

            @Override
            public void onFailure(String error) {
                callback.onResult(false);
            }
        });
    }

    @Override
    public String getUserId() {
        UserInfo2 info = getUserInfo();
        return info != null ? info.userId : null;
    }

    // ---- IUserComponentProviderApi ----

    /** Runs the action once the user turns out to be signed in. */
    @Override
    public void loginStateWhile(Runnable action) {
        // When not signed in, or when the request fails, the action is dropped, not deferred.
        checkLogin(signedIn -> {
            if (signedIn) {
                action.run();
            }
        });
    }
}
