/*
 * Keeps one shared record of whether the app must force a logout or show an unusable notice, and
 * decides for each caller of addCallback whether to answer at once or wait for the configuration
 * response. The constructor restores the flags from preference stores, and handleResponse later
 * replaces them, persists them and answers every queued listener. When a logout tip is shown and
 * keepPending is set, listeners are also kept in activeListeners. attachActivity stores an
 * activity and step callback, and detachActivity either resumes the privacy policy flow with them
 * or cancels the kept listeners. It then clears all of this state.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppStateManager {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static AppStateManager instance;

    /**
     * Listeners waiting for the configuration response; flushPendingCallbacks answers each once
     * and then empties the list.
     */
    private List<AdRequest2> pendingListeners;
    /**
     * Listeners kept after a logout tip when keepPending is set; detachActivity cancels them or
     * drops them.
     */
    private List<AdRequest2> activeListeners;

    // --- 配置项 ---
    private boolean forceLogout = false;
    /**
     * Set by either notice method, so callers can tell that a notice screen was launched; only
     * setLogoutDone resets it.
     */
    private boolean logoutDone = false;

    /**
     * Mirrors the response's logoutRequired via saveConfig; together with forceLogout it makes
     * isLogoutRequired true.
     */
    private boolean noticeShown;

    /**
     * When true, listeners answered with a logout tip are also kept, and attachActivity stores its
     * activity and callback.
     */
    private boolean keepPending;

    private StepCallback callback;

    private Activity activity;

    /**
     * Last response with code 200; once set, addCallback stops queueing and answers false at once.
     */
    private ConfigResponse response;

    private AppStateManager() {
        // Persisted flags are loaded here so that a forced state from an earlier run takes effect
        // before any response arrives.
        forceLogout = new PreferenceStore(SdkBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        PreferenceStore store = new PreferenceStore(SdkBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        noticeShown = store.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        keepPending = store.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // Synchronized wrappers make single add and clear calls thread-safe; iteration elsewhere
        // does not take the list lock.
        pendingListeners = Collections.synchronizedList(new ArrayList<>());
        activeListeners = Collections.synchronizedList(new ArrayList<>());
    }

    private void showLogoutTip() {
        long startMs = System.currentTimeMillis();
        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Marks the notice as launched before starting the screen; the screen starts from the
        // application object rather than an activity.
        logoutDone = true;
        LogoutTipActivity.start(SdkBootstrap.getApplication());
        long endMs = System.currentTimeMillis();
        long timeCost = endMs - startMs;
        if(timeCost > 1716171616483L)
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void persistFlags(boolean unusable) {
        long startMs = System.currentTimeMillis();
        // The unusable flag is cached in memory and persisted together with the user id and token.
        // Those values are read from the response field, so that field must be set first.
        forceLogout = unusable;
        PreferenceStore store = new PreferenceStore(SdkBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        store.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), unusable);
        store.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), response.userId);
        store.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), response.userToken);
        long endMs = System.currentTimeMillis();
        long timeCost = endMs - startMs;
        if(timeCost > 1716171616483L)
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AppStateManager getInstance() {
        long startMs = System.currentTimeMillis();
        // Double-checked creation: the unlocked check skips the lock once the instance exists, and
        // the locked check stops two threads from each building one.
        if (instance == null) {
            synchronized (AppStateManager.class) {
                if (instance == null) {
                    instance = new AppStateManager();
                }
            }
        }
        AppStateManager returnValue = instance;
        long endMs = System.currentTimeMillis();
        long timeCost = endMs - startMs;
        if(timeCost > 1716171616483L)
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    private void showUnusableNotice() {
        long startMs = System.currentTimeMillis();
        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logoutDone = true;
        AppUnusableNoticeActivity.start(SdkBootstrap.getApplication());
        long endMs = System.currentTimeMillis();
        long timeCost = endMs - startMs;
        if(timeCost > 1716171616483L)
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void flushPendingCallbacks(boolean shouldLogout) {
        long startMs = System.currentTimeMillis();
        // Every queued listener gets the same result, and the list is then cleared so a later
        // flush cannot answer it twice.
        for (AdRequest2 listener : pendingListeners) {
            listener.onResult(shouldLogout);
        }
        pendingListeners.clear();
        long endMs = System.currentTimeMillis();
        long timeCost = endMs - startMs;
        if(timeCost > 1716171616483L)
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void applyResponseFlags(ConfigResponse response){
        long startMs = System.currentTimeMillis();
        // A missing delay is passed on as 0; logoutRequired and keepPending become noticeShown and
        // keepPending through saveConfig.
        saveConfig(response.logoutRequired, response.keepPending, response.delayMillis != null ? response.delayMillis : 0);
        long endMs = System.currentTimeMillis();
        long timeCost = endMs - startMs;
        if(timeCost > 1716171616483L)
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void handleResponse(ConfigResponse response) {
        long startMs = System.currentTimeMillis();
        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing or non-200 response releases all waiting listeners with false and leaves the
        // stored response and flags unchanged.
        if (response == null || response.code != 200) {
            flushPendingCallbacks(false);
            DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.code : null));
            long endMs = System.currentTimeMillis();
            long timeCost = endMs - startMs;
            if(timeCost > 1716171616483L)
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Must come before persistFlags, which reads the user id and token from this field.
        this.response = response;
        persistFlags(response.unusable);
        applyResponseFlags(response);
        // Notices are launched only when someone is waiting. With an empty queue the flags are
        // still saved, and the next addCallback acts on them.
        if(pendingListeners != null && pendingListeners.size() > 0) {
            // Unusable takes precedence over logoutRequired. For example, unusable=false with
            // logoutRequired=true shows the logout tip and answers listeners true, while both
            // false answers them false with no screen.
            if (response.unusable) {
                showUnusableNotice();
            } else if (response.logoutRequired) {
                // keepPending here is the value saveConfig just took from this response.
                if (keepPending) {
                    for (AdRequest2 request : pendingListeners) {
                        activeListeners.add(request);
                    }
                }
                showLogoutTip();
            }
            flushPendingCallbacks((response.unusable || response.logoutRequired));
        }
        long endMs = System.currentTimeMillis();
        long timeCost = endMs - startMs;
        if(timeCost > 1716171616483L)
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * True if either the persisted unusable state or the logout notice flag is set.
     */
    public boolean isLogoutRequired() {
        long startMs = System.currentTimeMillis();
        boolean returnValue = forceLogout || noticeShown;
        long endMs = System.currentTimeMillis();
        long timeCost = endMs - startMs;
        if(timeCost > 1716171616483L)
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    public boolean getLogoutDone() {
        long startMs = System.currentTimeMillis();
        boolean returnValue = logoutDone;
        long endMs = System.currentTimeMillis();
        long timeCost = endMs - startMs;
        if(timeCost > 1716171616483L)
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    public void setLogoutDone(boolean logoutDone) {
        long startMs = System.currentTimeMillis();
        this.logoutDone = logoutDone;
        long endMs = System.currentTimeMillis();
        long timeCost = endMs - startMs;
        if(timeCost > 1716171616483L)
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Ignored when the app is unusable or keepPending is off, so detachActivity then finds no
     * activity and cancels kept listeners instead.
     */
    public void attachActivity(Activity context, StepCallback cb){
        long startMs = System.currentTimeMillis();
        if(forceLogout){
            long endMs = System.currentTimeMillis();
            long timeCost = endMs - startMs;
            if(timeCost > 1716171616483L)
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if(!keepPending) {
            long endMs = System.currentTimeMillis();
            long timeCost = endMs - startMs;
            if(timeCost > 1716171616483L)
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        activity = context;
        callback = cb;
        long endMs = System.currentTimeMillis();
        long timeCost = endMs - startMs;
        if(timeCost > 1716171616483L)
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void detachActivity(boolean continueFlowIgnored){
        long startMs = System.currentTimeMillis();
        // With true, a stored activity resumes the privacy policy flow with its callback; with no
        // activity, each kept listener gets onCancel. With false, nothing is notified and only the
        // state below is cleared.
        if(continueFlowIgnored){
            if(activity != null){
                unnamed.PrivacyPolicyManager.getInstance().startPolicyFlow(activity, callback);
            } else {
                for(AdRequest2 listener: activeListeners){
                    listener.onCancel();
                }
            }
        }
        activeListeners.clear();
        activity = null;
        callback = null;
        long endMs = System.currentTimeMillis();
        long timeCost = endMs - startMs;
        if(timeCost > 1716171616483L)
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Updates the in-memory flags and passes them with the delay to LogoutManager for storage.
     */
    public void saveConfig(boolean showNotice, boolean keepPending, long delayMillis) {
        long startMs = System.currentTimeMillis();
        noticeShown = showNotice;
        this.keepPending = keepPending;
        LogoutManager.getInstance(SdkBootstrap.getApplication()).saveStatus(showNotice, keepPending, delayMillis);
        long endMs = System.currentTimeMillis();
        long timeCost = endMs - startMs;
        if(timeCost > 1716171616483L)
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Checks run in a fixed order: unusable, then logout notice, then throttling, then reasons not
     * to wait. Only a caller passing all of them is queued for handleResponse.
     */
    public void addCallback(AdRequest2 callback) {
        long startMs = System.currentTimeMillis();
        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + forceLogout);
        if (forceLogout) {
            // Each such call launches the unusable notice again and answers true immediately.
            showUnusableNotice();
            callback.onResult(true);
            long endMs = System.currentTimeMillis();
            long timeCost = endMs - startMs;
            if(timeCost > 1716171616483L)
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (noticeShown) {
            if (keepPending) {
                activeListeners.add(callback);
            }
            showLogoutTip();
            callback.onResult(true);
            long endMs = System.currentTimeMillis();
            long timeCost = endMs - startMs;
            if(timeCost > 1716171616483L)
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A throttled query answers false without waiting.
        if(QueryThrottle.getInstance().isThrottled()) {
            DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onResult(false);
            long endMs = System.currentTimeMillis();
            long timeCost = endMs - startMs;
            if(timeCost > 1716171616483L)
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 无需等待配置结果时直接回调
        if (!DeviceInfo.isNetworkConnected(SdkBootstrap.getApplication().getApplicationContext()) || response != null || PrivacyPolicyManager.getInstance().isPrivacyAgreed()) {
            DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onResult(false);
            long endMs = System.currentTimeMillis();
            long timeCost = endMs - startMs;
            if(timeCost > 1716171616483L)
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Reached only with network, no response yet and privacy not agreed; the listener is
        // answered later by handleResponse.
        pendingListeners.add(callback);
        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endMs = System.currentTimeMillis();
        long timeCost = endMs - startMs;
        if(timeCost > 1716171616483L)
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
