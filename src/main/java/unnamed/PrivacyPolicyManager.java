/*
 * Runs a process-wide singleton that tracks privacy-policy consent. The constructor loads a
 * persisted accepted flag and a policy URL from a preference store. startPolicyFlow then either
 * completes the caller's StepCallback at once or routes through showPolicyDialog, where acceptance
 * is persisted by markPolicyAccepted. fetchPolicyConfig replaces the stored URL from a remote JSON
 * response and may show a change dialog. showRevokeDialog leads to performLogout, which clears the
 * stored values, finishes every activity and ends the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

public class PrivacyPolicyManager {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile PrivacyPolicyManager instance;

    private PreferenceStore preferences;
    private SessionManager accountManager;

    private String deviceId;
    private boolean policyAccepted;
    private String policyUrl;
    /**
     * Held in memory only, so every new process starts with false.
     */
    private boolean privacyAgreed = false;

    /**
     * Reads the persisted acceptance (default false) and the last stored URL once; later changes
     * are written through by markPolicyAccepted and handlePolicyResponse.
     */
    private PrivacyPolicyManager() {
        accountManager = SessionManager.getInstance();
        Application app = SdkBootstrap.getApplication();
        preferences = new PreferenceStore(app, StringDecoder.decode(new byte[]{}, new byte[]{}));
        policyAccepted = preferences.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        policyUrl = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The outer check skips locking after creation; the inner check stops two threads that both
     * saw null from each building an instance.
     */
    public static PrivacyPolicyManager getInstance() {
        if (instance == null) {
            synchronized (PrivacyPolicyManager.class) {
                if (instance == null) {
                    instance = new PrivacyPolicyManager();
                }
            }
        }
        return instance;
    }

    public boolean isPolicyAccepted() {
        return policyAccepted;
    }

    public int getStatus() {
        return 0;
    }

    /**
     * Side effects run only on a true-to-false change: both reporters flush with false, and config
     * is requested if fetchConfig is set and the session flag is false. Any other change, such as
     * false to false, just stores the value.
     */
    public void setPrivacyAgreed(boolean agreed, boolean fetchConfig) {
        boolean wasAgreed = this.privacyAgreed;
        this.privacyAgreed = agreed;

        if (wasAgreed && !agreed) {
            DeviceAnalytics.getInstance().flushPending(agreed);
            EventReporter8.getInstance(SdkBootstrap.getApplication()).flushPending(agreed);

            if (fetchConfig && !SessionManager.getInstance().getBooleanFlag()) {
                SessionManager.getInstance().getConfigAsync(new LoginStateListener() {
                    @Override
                    public void onConfigLoaded(AdConfig dto) {
                    }
                }, true);
            }
        }
    }

    public boolean isPrivacyAgreed() {
        return privacyAgreed;
    }

    /**
     * Item 1 is marked checked before the request; on failure policyUrl keeps its previous value.
     */
    public void fetchPolicyConfig(final Activity activity) {
        AgreementManager.markItemChecked(1);
        ConfigApiClient.getInstance().fetchConfig(policyUrl,
            response -> handlePolicyResponse(activity, response),
            (VolleyError error) -> {
                // Errors are ignored
            });
    }

    /**
     * Returns false once accepted; otherwise a valid account defers to config.isEnabled() and an
     * invalid one returns true.
     */
    public boolean checkLoginRequired(AdConfig config) {
        if (policyAccepted) {
            return false;
        }
        if (isAccountValid()) {
            return config.isEnabled();
        }
        return true;
    }

    /**
     * The first action does nothing; the second reads the flag listener, discarding its result,
     * and then logs out.
     */
    public void showRevokeDialog(final Activity activity) {
        RevokePrivacyPolicyDialog.show(activity, new Runnable() {
            @Override
            public void run() {
            }
        }, new Runnable() {
            @Override
            public void run() {
                AdConfig3 config = SdkBootstrap.getConfig();
                if (config != null && config.getFlagListener() != null) {
                    config.getFlagListener().isEnabled();
                }
                performLogout(activity);
            }
        });
    }

    /**
     * With no config the account counts as valid. A token equal to any listed entry makes it
     * invalid; otherwise it is valid only when the restricted flag is 0, so a flag of 1 gives
     * false even without a match.
     */
    public boolean isAccountValid() {
        AdConfig3 config = SdkBootstrap.getConfig();
        if (config == null) {
            return true;
        }
        if (config.getSuspiciousPackages() != null && !TextUtils.isEmpty(accountManager.getUserToken())) {
            for (String id : config.getSuspiciousPackages()) {
                if (accountManager.getUserToken().equals(id)) {
                    return false;
                }
            }
        }
        return config.getRestrictedDeviceFlag() == 0;
    }

    /**
     * The ID is re-read on each call and a new one is generated and stored only when the stored
     * value is empty, so later calls return the same ID until the value is cleared.
     */
    public String getDeviceId() {
        deviceId = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = IdGenerator.generateUniqueId();
            preferences.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }
        return deviceId;
    }

    /**
     * Checks run in order: pending logout state hands the activity to AppStateManager, then
     * earlier acceptance completes at once, then the immediate-dialog setting, then the
     * token-based decisions.
     */
    public void startPolicyFlow(final Activity activity, final StepCallback callback) {
        if (AppStateManager.getInstance().getLogoutDone()) {
            AppStateManager.getInstance().attachActivity(activity, callback);
            return;
        }
        if (policyAccepted) {
            callback.onComplete();
            return;
        }

        AdConfig3 config = SdkBootstrap.getConfig();
        if (config.isPrivacyDialogAtOnce() == true) {
            showPolicyDialog(activity, callback);
            // The time is recorded after the dialog flow is started.
            BlackBoxManager.recordTime(2000L);
            return;
        }

        // With no token yet, the decision waits for the async config and uses config.isEnabled()
        // where the token branch uses session validity.
        if (TextUtils.isEmpty(accountManager.getUserToken())) {
            accountManager.getConfigAsync(new LoginStateListener() {
                @Override
                public void onConfigLoaded(AdConfig config) {
                    if (isAccountValid()) {
                        if (config.isEnabled()) {
                            showPolicyDialog(activity, callback);
                        } else {
                            markPolicyAccepted();
                            callback.onComplete();
                        }
                    } else {
                        showPolicyDialog(activity, callback);
                    }
                }
            }, false);
        } else if (isAccountValid()) {
            // A valid account without a valid session is accepted silently and completes without
            // any dialog.
            if (!accountManager.isSessionValid()) {
                markPolicyAccepted();
                callback.onComplete();
            } else {
                showPolicyDialog(activity, callback);
            }
        } else {
            showPolicyDialog(activity, callback);
        }
    }

    /**
     * The URL is replaced in memory and in preferences even when the response lacks it, in which
     * case optString yields an empty string.
     */
    private void handlePolicyResponse(Activity activity, JSONObject response) {
        boolean showUpdate = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String newUrl = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        policyUrl = newUrl;

        if (showUpdate) {
            PrivacyPolicyVChangeDialog.show(activity, message);
        }

        preferences.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), newUrl);
    }

    /**
     * Defers to an AppStateManager callback: force hands the activity over; otherwise the dialog
     * reports step 0, acceptance reports step 1 and completes, and rejection reports only step 2
     * without completing.
     */
    private void showPolicyDialog(final Activity activity, final StepCallback callback) {
        AppStateManager.getInstance().addCallback(new AdRequest2() {
            @Override
            public void onError() {
            }

            @Override
            public void onResult(boolean force) {
                if (force) {
                    AppStateManager.getInstance().attachActivity(activity, callback);
                } else {
                    PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                    callback.onStep(0);
                    dialog.show(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Persisting first means the accepted flag is already stored
                                // before the caller's onComplete runs.
                                markPolicyAccepted();
                                // Because the flag is stored as false here, this only flushes when
                                // privacyAgreed was true beforehand.
                                setPrivacyAgreed(false, true);
                                callback.onStep(1);
                                callback.onComplete();
                            }
                        },
                        new Runnable() {
                            @Override
                            public void run() {
                                callback.onStep(2);
                            }
                        }
                    );
                }
            }
        });
    }

    /**
     * Writes both memory and preferences so a later process's constructor reads true.
     */
    private void markPolicyAccepted() {
        policyAccepted = true;
        preferences.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * Clears the persisted acceptance and the stored string, so the next launch starts the flow
     * again.
     */
    private void performLogout(Activity activity) {
        preferences.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        preferences.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        LogoutTipActivity.logoutOperating(activity);
        AppStateManager.getInstance().setLogoutDone(false);
        AppStateManager.getInstance().detachActivity(false);
        // 一键退出所有外层的activity
        ActivityUtils.finishAllActivities();
        // The exit is posted 100 ms later on the main thread, after finishAllActivities has been
        // called.
        HandlerUtils.postMainDelayed(new Runnable() {
            @Override
            public void run() {
                System.exit(0);
            }
        }, 100L);

    }
}
