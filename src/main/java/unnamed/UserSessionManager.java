/*
 * Holds the current user's profile in memory, loads it from a persisted key-value store or from
 * the server, and hands the result to waiting callers. requestUser is the main entry point. It
 * answers at once when a profile is held. Otherwise the first caller starts a load, using a cached
 * copy under 30 minutes old or a network request, and later callers only queue listeners, which
 * applyUser or onLoadError then notify and clear. The bind flags, ctime and lastTime mirror
 * profile fields or stored values, and the login methods post credentials and replace the held
 * profile when they succeed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class UserSessionManager {
    /**
     * Every server call goes through this one request object, which is built from the
     * constructor's context.
     */
    private final ConfigRequest userRemote;
    /**
     * Success listeners of requestUser calls made while a load is running. Both queues are
     * copy-on-write, so listeners can be added while a notification loop is iterating. Both are
     * cleared together after each load outcome.
     */
    private final List<Callbacks.SuccessListener<UserInfo>> successCallbacks;
    private final List<Callbacks.ErrorListener> errorCallbacks;
    /**
     * Listeners registered through whenUserReady. They are told about each applyUser and each load
     * failure that has no cache to fall back on, and they stay registered after being notified.
     */
    private List<UserStateListener> stateListeners;
    /**
     * Null until a load or login succeeds. requestUser, whenUserReady, requestWithAuth and
     * postWithParams branch on whether it is set.
     */
    private UserInfo userInfo;
    private boolean bindWeixin;
    private boolean bindAli;
    /**
     * Set when a load fails and no usable cache exists, so whenUserReady reports an error at once
     * instead of queuing. requestUser resets it before each network attempt.
     */
    private boolean loginFailed = false;
    /**
     * Set only when requestUser served a fresh cached profile. retryFetchUser consumes it to run
     * exactly one background refresh.
     */
    private boolean loadedFromCache = false;
    private static final String storeName  = StringDecoder.decode(new byte[]{}, new byte[]{});;
    private static final String ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read from the store in the constructor, where a missing entry decodes to 0. setCtime never
     * stores 0, so 0 means no value has been known yet.
     */
    private long ctime;
    private static final String lastTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * getLastTime falls back to ctime while this is not positive.
     */
    private long lastTime;
    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String loginTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Reads ctime and lastTime from the store only once. After that, only setCtime and setLastTime
     * change the in-memory values.
     */
    public UserSessionManager(Context context) {
        this.userRemote = new ConfigRequest(context);
        this.successCallbacks = new CopyOnWriteArrayList<>();
        this.errorCallbacks = new CopyOnWriteArrayList<>();
        MMKV store = MmkvManager2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.ctime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.lastTime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.stateListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Installs a profile and notifies everyone waiting. Only network results (fromCache false)
     * reset the time base, update ctime and persist the profile. A cached profile already had its
     * timestamp replaced with local time in readCachedUser, and persisting it would rewrite the
     * stored copy with data that did not come from the server.
     */
    private void applyUser(UserInfo info, boolean fromCache) {
        long startTime = System.currentTimeMillis();
        userInfo = info;
        if (userInfo != null) {
            // Reports true to the shared SessionManager whenever a non-null profile is applied,
            // whether it came from cache or network.
            SessionManager.getInstance().onNetworkChanged(true);
            bindWeixin = userInfo.isBindWeixinFlag();
            bindAli = userInfo.isBindAliFlag();
            // 非缓存加载时才更新时间基准和ctime
            if (!fromCache) {
                TimeSync.setBaseTime(userInfo.getCurrentTimeStamp());
                setCtime(userInfo.getCtime());
                persistUser(userInfo);
            }
            // Runs after userInfo is set and before listeners are notified, so the pending-id
            // upload happens once a profile exists.
            DeviceIdManager.getInstance().uploadPendingId();
            for (Callbacks.SuccessListener<UserInfo> listener : successCallbacks) {
                if (listener != null) {
                    listener.onSuccess(userInfo);
                }
            }
        }
        // The queues are cleared even when info is null. In that case no success or error listener
        // is called, and state listeners receive onUserReady(null).
        this.successCallbacks.clear();
        this.errorCallbacks.clear();
        if (stateListeners != null) {
            for (UserStateListener stateListener : stateListeners) {
                stateListener.onUserReady(userInfo);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616622L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Stamps the current device key onto the profile before serialising it. readCachedUser later
     * compares that key to reject a copy written on another device. The store write runs through
     * HandlerUtils.execute, so it may finish after this method returns, and the profile object
     * itself is changed in place.
     */
    private void persistUser(UserInfo info) {
        long startTime = System.currentTimeMillis();
        info.setDeviceId(SdkBootstrap.getDeviceKey(SdkBootstrap.getApplication()));
        HandlerUtils.execute(new Runnable() {
            @Override
            public void run() {
                long taskStart = System.currentTimeMillis();
                MMKV store = MmkvManager2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(info));
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                long taskElapsed = System.currentTimeMillis() - taskStart;
                if (taskElapsed > 1716171616622L) { System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Handles a loginWithRequest response: it parses, persists and records ctime, then notifies
     * only the listener passed in. Queued requestUser listeners and state listeners are not
     * called, and the time base and bindAli are left unchanged. bindWeixin can only be switched on
     * here, never off.
     */
    private void onRequestSuccess(Callbacks.SuccessListener<UserInfo> listener, JSONObject response) {
        long startTime = System.currentTimeMillis();
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        persistUser(userInfo);
        setCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixin = true;
        }
        if (listener != null) {
            listener.onSuccess(userInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Treats 0 as "no value", so a response without ctime does not erase a known one. For example,
     * with ctime at 1234, setCtime(0) leaves both the field and the store at 1234.
     */
    private void setCtime(long newCtime) {
        long startTime = System.currentTimeMillis();
        if (newCtime == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        ctime = newCtime;
        MmkvManager2.getMmkv(storeName).encode(ctimeKey, ctime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Runs when requestUser's network load fails. Unlike requestUser, it accepts a cached profile
     * of any age. The cached path goes through applyUser, so queued success listeners get the
     * stored profile and queued error listeners are dropped without being called.
     */
    private void onLoadError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        UserInfo cached = readCachedUser();
        if (cached != null) {
            // 有缓存：立即加载缓存
            applyUser(cached, true);
        } else {
            // 无缓存：通知所有等待者请求失败
            loginFailed = true;
            // Only the path with no cache reports false to SessionManager and sets loginFailed.
            // This makes later whenUserReady calls fail fast until requestUser tries again.
            SessionManager.getInstance().onNetworkChanged(false);
            for (Callbacks.ErrorListener errorListener : errorCallbacks) {
                if (errorListener != null) {
                    errorListener.onError(error);
                }
            }
            if (stateListeners != null) {
                for (UserStateListener stateListener : stateListeners) {
                    // Passes the error's message, which may be null, rather than the error object.
                    stateListener.onUserError(error.getMessage());
                }
            }
        }
        // The cached path has already cleared the queues inside applyUser. Clearing here is needed
        // for the path with no cache, so that the next requestUser sees empty queues and starts a
        // fresh load.
        successCallbacks.clear();
        errorCallbacks.clear();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Handles a loginWithWeixin response. It updates the held profile, the stored copy and ctime
     * the same way onRequestSuccess does, but there is no caller listener to notify.
     */
    private void onRefreshSuccess(JSONObject response) {
        long startTime = System.currentTimeMillis();
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        persistUser(userInfo);
        setCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixin = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Success path of the network load started by requestUser. Passing fromCache false makes
     * applyUser sync time, update ctime and persist.
     */
    private void onFetchedUser(JSONObject response) {
        long startTime = System.currentTimeMillis();
        UserInfo fetched = JSON.parseObject(response.toString(), UserInfo.class);
        applyUser(fetched, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Returns null in three cases: when nothing is stored, when the stored device id differs from
     * the current device key, or when parsing throws. Any exception is swallowed, so a corrupt
     * entry acts like an empty cache.
     */
    private UserInfo readCachedUser() {
        long startTime = System.currentTimeMillis();
        try {
            String json = MmkvManager2.getMmkv(storeName).decodeString(userInfoKey);
            if (TextUtils.isEmpty(json)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return null;
            }
            UserInfo cached = JSON.parseObject(json, UserInfo.class);
            // 验证设备ID，防止切换设备后使用旧缓存
            if (!TextUtils.isEmpty(cached.getDeviceId()) && !cached.getDeviceId().equals(SdkBootstrap.getDeviceKey(SdkBootstrap.getApplication()))) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return null;
            }
            // 使用本地时间作为时间基准
            cached.setCurrentTimeStamp(System.currentTimeMillis());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return cached;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return null;
        }
    }

    /**
     * Background refresh result after a cache hit. It replaces the held profile, bind flags and
     * time base, but it does not persist, does not update ctime, and notifies no one. If parsing
     * gives null, the current profile is kept.
     */
    private void onCachedUserUpdate(JSONObject response) {
        long startTime = System.currentTimeMillis();
        // 静默更新内存中的用户信息，不通知监听者
        UserInfo updated = JSON.parseObject(response.toString(), UserInfo.class);
        if (updated != null) {
            userInfo = updated;
            bindWeixin = userInfo.isBindWeixinFlag();
            bindAli = userInfo.isBindAliFlag();
            TimeSync.setBaseTime(userInfo.getCurrentTimeStamp());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Calls the listener at once when a profile is held, or calls onUserError at once after a
     * failed load. Only when neither holds is the listener registered. A listener that is answered
     * immediately is not registered, so it hears nothing about later loads.
     */
    public void whenUserReady(UserStateListener stateListener) {
        long startTime = System.currentTimeMillis();
        if (userInfo != null) {
            stateListener.onUserReady(userInfo);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        if (loginFailed) {
            stateListener.onUserError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        if (stateListeners != null) {
            stateListeners.add(stateListener);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public boolean isBindAli() {
        long startTime = System.currentTimeMillis();
        boolean result = bindAli;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * One-shot request that leaves the manager's state and queues untouched. Each successful call
     * parses a fresh UserInfo for the caller only. The warning is logged only when an error
     * listener is supplied.
     */
    public void fetchUser(Callbacks.SuccessListener<UserInfo> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        userRemote.requestPrimary(response -> {
            long callbackStart = System.currentTimeMillis();
            if (listener != null) {
                listener.onSuccess(JSON.parseObject(response.toString(), UserInfo.class));
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1716171616623L) { System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }, error -> {
            long callbackStart = System.currentTimeMillis();
            if (errorListener != null) {
                DebugLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                errorListener.onError(error);
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1716171616623L) { System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Changes only the in-memory profile and flag, without persisting them. An empty id, or the
     * absence of a held profile, makes the call do nothing.
     */
    public void bindAliUserId(String aliUserId) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(aliUserId) && userInfo != null) {
            userInfo.setAliUserId(aliUserId);
            userInfo.setBindAliFlag(true);
            bindAli = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public boolean isBindWeixin() {
        long startTime = System.currentTimeMillis();
        boolean result = bindWeixin;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * The queues being empty is the sign that no load is running. When both are empty, this caller
     * starts a load; otherwise its listeners are appended and they are served by whichever of
     * applyUser or onLoadError finishes that load.
     */
    public void requestUser(Callbacks.SuccessListener<UserInfo> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (userInfo != null) {
            if (listener != null) {
                listener.onSuccess(userInfo);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616622L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        if (successCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
            if (listener != null) {
                successCallbacks.add(listener);
            }
            if (errorListener != null) {
                errorCallbacks.add(errorListener);
            }
            // 无论是否loginFailed，都尝试从缓存加载（离线优先支持）
            // 调试模式下跳过缓存加载，强制走网络请求
            if (!SdkBootstrap.isDebugMode()) {
                // 先尝试从缓存加载（同步读取）
                UserInfo cached = readCachedUser();
                MMKV store = MmkvManager2.getMmkv(storeName);
                long loginTime = store.decodeLong(loginTimeKey);
                // The limit is 30*60*1000 = 1,800,000 ms. With a stored login time of 1,000,000, a
                // current time of 2,799,999 uses the cache, while 2,800,000 goes to the network. A
                // missing login time decodes to 0, so the difference is large and the network is
                // used.
                if (cached != null && System.currentTimeMillis() - loginTime < 30 * 60 * 1000) {
                    // 有缓存且未过期：使用缓存，成功回调立即返回
                    DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Records that the profile may be stale, so retryFetchUser will refresh it
                    // from the server once.
                    loadedFromCache = true;
                    applyUser(cached, true);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171616622L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    return;
                }
            }
            // 无缓存或已过期：正常流程
            loginFailed = false;
            // Success goes through onFetchedUser to applyUser, and failure goes to onLoadError,
            // which may still fall back to an older cached copy.
            userRemote.requestSecondary(response -> onFetchedUser(response), error -> onLoadError(error));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616622L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        // A load is already running, so this caller only waits for its outcome.
        if (listener != null) {
            successCallbacks.add(listener);
        }
        if (errorListener != null) {
            errorCallbacks.add(errorListener);
        }
        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616622L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Needs a held profile. The error listener is called without a null check, so callers must
     * pass one. The value is sent as the single entry of a new parameter map.
     */
    public void requestWithAuth(String value, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (userInfo == null) {
            errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616622L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        userRemote.postParams(params, listener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616622L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Does nothing beyond logging when Weixin is already bound. A successful response replaces the
     * held profile through onRefreshSuccess, and failures are only logged because no caller
     * listener exists.
     */
    public void loginWithWeixin(String key, String name, String user, String label) {
        long startTime = System.currentTimeMillis();
        if (bindWeixin) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        userRemote.postFields(key, name, user, label, response -> onRefreshSuccess(response), error -> {
            long callbackStart = System.currentTimeMillis();
            DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1716171616623L) { System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Prefers lastTime when it is positive. For example, with lastTime 0 and ctime 500, this
     * returns 500, and with lastTime 800 it returns 800.
     */
    public long getLastTime() {
        long startTime = System.currentTimeMillis();
        if (lastTime > 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return lastTime;
        }
        long result = ctime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * Runs at most once per cache hit because the flag is cleared before the request is sent. The
     * error handler ignores failures, so the profile served from cache stays in use.
     */
    public void retryFetchUser() {
        long startTime = System.currentTimeMillis();
        if (loadedFromCache) {
            loadedFromCache = false;
            userRemote.requestSecondary(response -> {
                onCachedUserUpdate(response);
            }, new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long callbackStart = System.currentTimeMillis();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716171616622L) { System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * A value of 0 is ignored, and anything else is kept in memory and in the store. A stored
     * negative value still makes getLastTime return ctime.
     */
    public void setLastTime(long newLastTime) {
        long startTime = System.currentTimeMillis();
        if (newLastTime == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        lastTime = newLastTime;
        MmkvManager2.getMmkv(storeName).encode(lastTimeKey, lastTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * A null config is reported to the error listener, if one was given, without any request being
     * sent. Missing settings turn name and key into empty strings. The success path goes through
     * onRequestSuccess, which notifies only this listener.
     */
    public void loginWithRequest(ConnectionConfig config, Callbacks.SuccessListener<UserInfo> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (config == null) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        ConnectionConfig.Settings2 settings = config.getSettings();
        String name = settings != null ? settings.getName() : "";
        String key = settings != null ? settings.getKey() : "";
        userRemote.postFields(key, name, config.getUser(), config.getLabel(), response -> onRequestSuccess(listener, response), error -> {
            long callbackStart = System.currentTimeMillis();
            DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            if (errorListener != null) {
                errorListener.onError(error);
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1716171616623L) { System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public long getCtime() {
        long startTime = System.currentTimeMillis();
        long result = ctime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * Same precondition as requestWithAuth: a held profile is required, and the error listener is
     * called without a null check when no profile is held.
     */
    public void postWithParams(String value, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (userInfo == null) {
            errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        userRemote.postParams(params, listener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Returns the held instance itself, so any change a caller makes to it also changes the
     * profile this manager holds.
     */
    public UserInfo getUserInfo() {
        long startTime = System.currentTimeMillis();
        UserInfo result = userInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616623L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }
}
