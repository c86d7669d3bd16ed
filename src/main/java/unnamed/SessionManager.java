package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionManager {
    private static volatile SessionManager instance;
    public boolean isMember;
    private boolean dailyScheduled;
    private long lastSyncTime;
    private ApiRequester loader;

    private String userToken;
    public int mode;
    private int retryCount = 0;
    private int errorCount = 0;
    private int attemptCount = 0;

    private boolean initialized = false;
    private boolean sessionPending = false;
    private int randomMinute;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean online = false;
    private boolean pendingLoad;
    private boolean networkDisabled;
    private boolean hasPermission = false;
    private boolean inForeground = false;

    private ConfigCallback2 pendingCallback;
    private PreferenceStore preferences;
    private boolean loading;
    // 待触发的登录状态监听列表
    private List<LoginStateListener> pendingCallbacks;
    private boolean cacheValid;
    public Boolean sessionValidOverride;
    private boolean lastSuccess;
    private ConfigResponse cachedConfig;
    private boolean requesting;
    private boolean refreshing;

    private SessionManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                ContextCompat.checkSelfPermission(SdkBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        }
        preferences = new PreferenceStore(SdkBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        pendingCallbacks = new CopyOnWriteArrayList<>();
        this.loadPrefs();
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    private void saveConfig(ConfigResponse response) {
        HandlerUtils.execute(() -> getPrefs(SessionManager.this).setString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(response)));
    }


    private void requestConfigFromServer() {
        if (loading) {
            return;
        }
        loading = true;
        // 获取应用上下文
        Context context = SdkBootstrap.getApplication().getApplicationContext(); // 因为Application继承了Context
        DeviceInfoReporter reporter = new DeviceInfoReporter(context);
        reporter.uploadDeviceInfo(new ResponseHandler(this), new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                reportEvent(SessionManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                if (getErrorCount(SessionManager.this) == 0) {
                    nextErrorCount(SessionManager.this);
                    DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    setLoading(SessionManager.this, false);
                    triggerRequest(SessionManager.this);
                } else {
                    // 重复失败，通知失败
                    AdConfig result = new AdConfig();
                    result.maxRetry = 500;
                    notifyResult(SessionManager.this, result);
                    setLoading(SessionManager.this, false);
                }
            }
        });
    }

    public static void reportEvent(SessionManager instance, String event, String message) {
        instance.reportError(event, message);
    }

    public static void triggerRequest(SessionManager instance) {
        instance.requestConfigFromServer();
    }

    public static boolean setLoading(SessionManager instance, boolean b) {
        instance.loading = b;
        return b;
    }

    public static void notifyResult(SessionManager instance, AdConfig result) {
        instance.notifyCallbacks(result);
    }

    public static int getRetryCount(SessionManager instance) {
        return instance.retryCount;
    }

    private void onDailyReset() {
        dailyScheduled = false;
        this.tryLoadConfig();
    }

    public void scheduleLoad(int type) {
        HandlerUtils.runOnMainThread(() -> onAppStateChanged(type));
    }

    private boolean isSameDay(long t1, long t2) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(t1).equals(sdf.format(t2));
    }


    public static void notifyConfig(SessionManager instance, ConfigResponse response, Boolean sessionExpired) {
        instance.applyConfig(response, sessionExpired);
    }

    public static void dispatchResult(SessionManager instance, AdConfig result) {
        instance.handleResultWith(result);
    }


    private void notifyCallbacks(AdConfig result) {
        pendingLoad = false;
        if (PrivacyPolicyManager.getInstance().isAccountValid() && result.maxRetry == 200) {
            boolean active = result.isEnabled();
            if (!active) {
                PrivacyPolicyManager.getInstance().setPrivacyAgreed(false, true);
            }
        }
        // 通知所有待处理的登录状态回调
        if (pendingCallbacks != null) {
            for (LoginStateListener callback : pendingCallbacks) {
                callback.onResult(result);
            }
            pendingCallbacks.clear(); // 清空回调列表
        }
    }


    public static int getErrorCount(SessionManager instance) {
        return instance.errorCount;
    }

    public static int nextErrorCount(SessionManager instance) {
        return instance.errorCount++;
    }

    public static boolean setRequesting(SessionManager instance, boolean b) {
        instance.requesting = b;
        return b;
    }

    public static void handleConfigStatic(SessionManager instance, ConfigResponse response, Boolean aBoolean) {
        instance.handleConfig(response, aBoolean);
    }

    public static void triggerRemoteConfig(SessionManager instance) {
        instance.requestRemoteConfig();
    }

    public static void recordStatus(SessionManager instance, String event, String placementId, boolean active, int retry, boolean cacheEnabled) {
        instance.reportStatus(event, placementId, active, retry, cacheEnabled);
    }

    public static void applyResult(SessionManager instance, AdConfig result, Boolean sessionExpired) {
        instance.handleResult(result, sessionExpired);
    }

    public static int getAttemptCount(SessionManager instance) {
        return instance.attemptCount;
    }

    public static ConfigResponse getCachedConfig(SessionManager instance) {
        return instance.cachedConfig;
    }

    public static boolean setRefreshing(SessionManager instance, boolean b) {
        instance.refreshing = b;
        return b;
    }

    public static int incrementAttempt(SessionManager instance) {
        return instance.attemptCount++;
    }

    public static int incrementRetryCount(SessionManager instance) {
        return instance.retryCount++;
    }

    public static PreferenceStore getPrefs(SessionManager instance) {
        return instance.preferences;
    }

    public static ConfigResponse setCachedConfig(SessionManager instance, ConfigResponse response) {
        instance.cachedConfig = response;
        return response;
    }

    private void reportStatus(String event, String placementId, boolean active, int retry, boolean cacheEnabled) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), placementId);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), active);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), retry);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheEnabled);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + object.toString());
        EventTracker.getInstance(SdkBootstrap.getApplication()).trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
    }

    private void reportError(String event, String message) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            String value = message == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message;
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + object.toString());
        EventTracker.getInstance(SdkBootstrap.getApplication()).trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
    }

    public void getConfig(int mode, ConfigCallback2 callback) {
        if (cacheValid) {
            callback.onConfig(cachedConfig);
            return;
        }
        if (!DeviceInfo.isNetworkConnected(SdkBootstrap.getApplication().getApplicationContext())) {
            ConfigResponse cached = loadCachedConfig();
            if (cached == null) {
                cached = new ConfigResponse();
                cached.maxRetry = -1;
            }
            callback.onConfig(cached);
            return;
        }
        if (networkDisabled) {
            // 设备网络已禁用
            ConfigResponse resp = new ConfigResponse();
            resp.maxRetry = -2;
            callback.onConfig(resp);
            return;
        }
        pendingCallback = callback;
        this.scheduleLoad(mode);
    }

    public void fetchAndStore(String s, LoadCallback2 callback) {
        Application app = SdkBootstrap.getApplication();
        if (app == null) {
            return;
        }
        if (loader == null) {
            loader = new ApiRequester(app);
        }
        loader.postJson(s, new Callbacks.SuccessListener() {
            public void onFetched(JSONObject data) {
                AdLogger.logActionResult(s, true);
                if (callback != null) {
                    callback.onResult(true, "");
                }
            }

            @Override
            public void onSuccess(Object result) {
                onFetched((JSONObject) result);
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                AdLogger.logActionResult(s, false);
                if (callback != null) {
                    callback.onResult(false, error.getMessage());
                }
            }
        });
    }

    public static ConfigCallback2 setPendingCallback(SessionManager instance, ConfigCallback2 configCallback2) {
        instance.pendingCallback = configCallback2;
        return configCallback2;
    }

    public ConfigResponse peekConfig() {
        return cachedConfig;
    }

    public void onSlotRequested(int num_ad, String fc) {
        Application app = SdkBootstrap.getApplication();
        if (app == null) {
            return;
        }
        if (cachedConfig != null
                && cachedConfig.allowedPositions != null
                && !cachedConfig.allowedPositions.isEmpty()
                && !cachedConfig.allowedPositions.contains(String.valueOf(num_ad))) {
            DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + num_ad + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLogger.logAdInfo(num_ad, fc, true, false);
        } else {
            new EventReportRequest(app).reportEvent(num_ad, fc);
        }
    }

    public boolean getBooleanFlag() {
        return preferences.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void scheduleDailyReset() {
        if (cacheValid && isSameDay(System.currentTimeMillis(), lastSyncTime)) {
            return;
        }
        // 检查当前是否为0点
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int currentMinute = Calendar.getInstance().get(Calendar.MINUTE);
            if (currentMinute <= 10) {
                if (dailyScheduled) {
                    DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                if (randomMinute == 0) {
                    // 按设备标识分散延迟分钟
                    randomMinute = Math.abs(DeviceInfo.getUniqueId(SdkBootstrap.getApplication()).hashCode() % 10);
                }
                int currentSecond = Calendar.getInstance().get(Calendar.SECOND);
                long delay = (randomMinute < currentMinute) ? 0 : (randomMinute - currentMinute) * 60L * 1000L;
                if (delay < 0) {
                    delay = 0; // 永远不会发生而已
                }
                DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentMinute + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSecond);
                DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
                mainHandler.postDelayed(() -> onDailyReset(), delay);
                dailyScheduled = true;
                return;
            }
        }
        this.tryLoadConfig();
    }

    public void recordSlotView(int id) {
        Application app = SdkBootstrap.getApplication();
        if (app == null) {
            return;
        }
        new EventReportRequest(app).reportEventId(id);
    }


    public void markActive() {
        cacheValid = true;
        lastSyncTime = System.currentTimeMillis();
    }

    public void loadPrefs() {
        if (!initialized) {
            String token = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean flag = preferences.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            this.userToken = token;
            this.lastSuccess = flag;
            this.mode = preferences.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.isMember = preferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (preferences.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.sessionValidOverride = preferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            initialized = true;
        }
        if (!TextUtils.isEmpty(userToken) && SdkBootstrap.getConfig() != null) {
            SdkBootstrap.getConfig().setToken(this.userToken);
        }
    }

    public static ConfigCallback2 getPendingCallback(SessionManager instance) {
        return instance.pendingCallback;
    }

    private void applyConfig(ConfigResponse response, Boolean sessionExpired) {
        getInstance().markActive();
        AppStateManager.getInstance().handleResponse(response);
        saveConfigFields(response.placementId, response.defaultEnabled, response.priority, response.isCacheEnabled, true, sessionExpired);
        markInitialized();
        UserService userModule = ModuleRegistry.getModule(UserService.class);
        if (userModule != null && response.userSettings != null) {
            userModule.updateUserSetting(response.userSettings.setting);
        }
        if (pendingCallback != null) {
            pendingCallback.onConfig(response);
            pendingCallback = null;
        }
        refreshing = false;
        refreshCache();
        saveConfig(response);
    }

    private void refreshCache() {
        if (isSessionValid()) {
            return;
        }
        if (SdkBootstrap.getConfig() != null) {
            AdLoaderManager.getInstance(SdkBootstrap.getConfig()).startAll();
        }
    }

    private ConfigResponse loadCachedConfig() {
        try {
            String json = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return JSON.parseObject(json, ConfigResponse.class);
        } catch (Exception e) {
            return null;
        }
    }


    private void handleResultWith(AdConfig result) {

        if (SdkBootstrap.getConfig().getFlagListener() != null) {
            SdkBootstrap.getConfig().getFlagListener().check(result, new StateCallback(this, result));
        } else {
            handleResult(result, null);
        }
    }

    private void requestRemoteConfig() {
        if (requesting) {
            return;
        }
        requesting = true;
        // 获取应用上下文
        Context context = SdkBootstrap.getApplication().getApplicationContext(); // 因为Application继承了Context
        EventReportRequest request = new EventReportRequest(context);
        request.postRequest(new Callbacks.SuccessListener() {

            public void handleJson(JSONObject json) {
                DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
                AdConfig config = ConfigJsonParser.parseBaseConfig(json);
                config.maxRetry = 200;
                recordStatus(SessionManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), config.placementId, config.defaultEnabled, config.priority, config.isCacheEnabled);
                if (EnvironmentChecker3.ValueChecker.isFirstStateValid()) {
                    dispatchResult(SessionManager.this, config);
                } else {
                    RemoteConfigLoader.getInstance().loadAds(SdkBootstrap.getApplication().getApplicationContext(), s -> {
                        onCacheLoaded(config, s);
                    });
                }
            }

            private void onCacheLoaded(AdConfig config, String cached) {
                if (!TextUtils.isEmpty(cached)) {
                    config.defaultEnabled = true;
                }
                dispatchResult(SessionManager.this, config);
            }

            @Override
            public void onSuccess(Object result) {
                handleJson((JSONObject) result);
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                reportEvent(SessionManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                if (getRetryCount(SessionManager.this) == 0) {
                    incrementRetryCount(SessionManager.this);
                    DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    setRequesting(SessionManager.this, false);
                    triggerRemoteConfig(SessionManager.this);
                } else {
                    // 重复失败，通知失败
                    AdConfig resp = new AdConfig();
                    resp.maxRetry = 500;
                    notifyResult(SessionManager.this, resp);
                    setRequesting(SessionManager.this, false);
                }
            }
        });
    }

    public void getConfigAsync(LoginStateListener callback, boolean requireLogin) {
        if (requireLogin || TextUtils.isEmpty(userToken)) {
            Context context = SdkBootstrap.getApplication().getApplicationContext(); // 因为Application继承了Context
            if (!DeviceInfo.isNetworkConnected(context)) {
                AdConfig resp = new AdConfig();
                resp.maxRetry = -1;
                callback.onResult(resp);
                return;
            }
            if (PrivacyPolicyManager.getInstance().isPrivacyAgreed()) {
                addCallback(callback);
                if (!SdkBootstrap.getConfig().isRemoteConfigDisabled()) {
                    if (inForeground || EnvironmentChecker3.ValueChecker.isSecondStateValid()) {
                        requestRemoteConfig();
                    } else {
                        pendingLoad = true;
                    }
                }
            } else {
                if (networkDisabled) {
                    AdConfig resp = new AdConfig();
                    resp.maxRetry = -2;
                    callback.onResult(resp);
                    return;
                }
                addCallback(callback);
                if (!online || !inForeground) {
                    pendingLoad = true;
                    if (!this.online) {
                        ModuleRegistry.getModule(UserService.class).requestUserInfo(
                                new Callbacks.SuccessListener() {
                                    public void onUserInfo(UserInfo data) {
                                    }

                                    @Override
                                    public void onSuccess(Object result) {
                                        onUserInfo((UserInfo) result);
                                    }
                                },
                                new Callbacks.ErrorListener() {
                                    @Override
                                    public void onError(VolleyError error) {
                                    }
                                });
                    }
                } else {
                    requestConfigFromServer();
                }
            }
        } else {
            AdConfig resp = new AdConfig();
            resp.maxRetry = 200;
            resp.placementId = userToken;
            resp.defaultEnabled = lastSuccess;
            resp.priority = mode;
            resp.isCacheEnabled = isMember;
            callback.onResult(resp);
        }
    }

    public void onNetworkChanged(boolean active) {
        if (active) {
            online = true;
            networkDisabled = false;
            if (pendingLoad && inForeground) {
                requestConfigFromServer();
            }
            this.tryLoadConfig();
        } else {
            networkDisabled = true;
            online = false;
            AdConfig resp = new AdConfig();
            resp.maxRetry = -2;
            notifyCallbacks(resp);
            ConfigResponse statusResp = new ConfigResponse();
            statusResp.maxRetry = -2;
            if (pendingCallback != null) {
                pendingCallback.onConfig(statusResp);
                pendingCallback = null;
            }
        }
    }

    private void handleResult(AdConfig result, Boolean sessionExpired) {
        String placementId = result.placementId;
        boolean active = result.defaultEnabled;
        int retry = result.priority;
        boolean cacheEnabled = result.isCacheEnabled;
        boolean bool = !active;
        saveConfigFields(placementId, active, retry, cacheEnabled, bool, sessionExpired);
        BlackBoxManager.recordTime(result.timeoutMillis);
        notifyCallbacks(result);
        requesting = false;
    }


    private void addCallback(LoginStateListener listener) {
        if (listener == null) {
            return;
        }
        if (pendingCallbacks == null) {
            pendingCallbacks = new ArrayList<>();
        }
        pendingCallbacks.add(listener);
    }

    private void onAppStateChanged(int state) {
        switch (state) {
            case 3:
            case 4:
                if (!inForeground) {
                    inForeground = true;
                    if (pendingLoad) {
                        if (PrivacyPolicyManager.getInstance().isPrivacyAgreed()) {
                            requestRemoteConfig();
                        } else if (online) {
                            requestConfigFromServer();
                        }
                    }
                    this.tryLoadConfig();
                }
                break;
            case 1:
            case 2:
                if (!hasPermission) {
                    hasPermission = true;
                    this.tryLoadConfig();
                }
                break;
        }
    }

    private void handleConfig(ConfigResponse response, Boolean sessionExpired) {
        AppStateManager.getInstance().handleResponse(response);
        markInitialized();
        String userToken = response.placementId;
        boolean lastSuccess = response.defaultEnabled;
        int mode = response.priority;
        boolean isMember = response.isCacheEnabled;
        boolean bool = !lastSuccess;
        saveConfigFields(userToken, lastSuccess, mode, isMember, bool, sessionExpired);
        UserService userModule = ModuleRegistry.getModule(UserService.class);
        if (userModule != null && response.userSettings != null) {
            userModule.updateUserSetting(response.userSettings.setting);
        }

        // 通知所有待处理的登录状态回调
        notifyCallbacks(response);
        loading = false;
    }

    private void markInitialized() {
        preferences.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    private void saveConfigFields(String token, boolean status, int limit, boolean flag, boolean errorFlag, Boolean sessionExpired) {
        userToken = token;
        lastSuccess = status;
        mode = limit;

        if (flag && (!isMember || sessionPending)) {
            if (!SdkBootstrap.isAdReady()) {
                AdConfigManager2.getInstance().fetchRemoteConfig();
                sessionPending = false;
            } else {
                sessionPending = true;
            }
        }
        isMember = flag;
        sessionValidOverride = sessionExpired;
        if (!TextUtils.isEmpty(token) && SdkBootstrap.getConfig() != null) {
            SdkBootstrap.getConfig().setToken(token);
        }
        if (errorFlag) {
            if (!TextUtils.isEmpty(token)) {
                preferences.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            }
            preferences.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            preferences.setInt(StringDecoder.decode(new byte[]{}, new byte[]{}), limit);
            preferences.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
            if (sessionExpired != null) {
                preferences.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionExpired);
            }
        }
    }

    public void tryLoadConfig() {
        DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (refreshing) {
            return;
        }
        if (cacheValid) {
            if (isSameDay(System.currentTimeMillis(), lastSyncTime)) {
                return;
            } else {
                cacheValid = false;
            }
        }
        if (!online || !hasPermission || !inForeground) {
            return;
        }
        refreshing = true;


        Context context = SdkBootstrap.getApplication().getApplicationContext();
        DeviceInfoReporter reporter = new DeviceInfoReporter(context);
        reporter.uploadDeviceInfo(new Callbacks.SuccessListener() {
            public void handleJson(JSONObject json) {
                DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
                setCachedConfig(SessionManager.this, ConfigJsonParser.parseSettings(json));
                getCachedConfig(SessionManager.this).maxRetry = 200;
                recordStatus(SessionManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), getCachedConfig(SessionManager.this).placementId,
                        getCachedConfig(SessionManager.this).defaultEnabled, getCachedConfig(SessionManager.this).priority, getCachedConfig(SessionManager.this).isCacheEnabled);
                RemoteConfigLoader.getInstance().loadAds(SdkBootstrap.getApplication().getApplicationContext(), s -> {
                    onLoaded(s);
                });
            }

            private void onLoaded(String s) {
                if (!TextUtils.isEmpty(s)) {
                    getCachedConfig(SessionManager.this).defaultEnabled = true;
                }
                if (SdkBootstrap.getConfig().getFlagListener() != null) {
                    SdkBootstrap.getConfig().getFlagListener().check(getCachedConfig(SessionManager.this), new FlagListener.Callback() {
                        @Override
                        public void onResult(boolean verified) {
                            getCachedConfig(SessionManager.this).verified = verified;
                            HandlerUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    SessionManager manager = SessionManager.this;
                                    notifyConfig(manager, getCachedConfig(manager), verified);
                                }
                            });
                        }
                    });
                } else {
                    SessionManager manager = SessionManager.this;
                    notifyConfig(manager, getCachedConfig(manager), null);
                }
                AdLogger.logErrorInfo(getCachedConfig(SessionManager.this), s);
            }

            @Override
            public void onSuccess(Object result) {
                handleJson((JSONObject) result);
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                reportEvent(SessionManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                setRefreshing(SessionManager.this, false);
                if (getAttemptCount(SessionManager.this) == 0) {
                    incrementAttempt(SessionManager.this);
                    DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SessionManager.this.tryLoadConfig();
                } else if (getPendingCallback(SessionManager.this) != null) {
                    ConfigResponse resp = new ConfigResponse();
                    resp.maxRetry = 500;
                    getPendingCallback(SessionManager.this).onConfig(resp);
                    setPendingCallback(SessionManager.this, null);
                }
            }
        });
    }

    public String getUserToken() {
        return userToken;
    }

    public boolean isSessionValid() {
        return sessionValidOverride != null ? sessionValidOverride : lastSuccess;
    }

}
