/*
 * Decides whether a logout tip should be shown and shows it. A lazily created singleton holds one
 * FunRequestClient and reads flags from a PreferenceStore. checkStatus answers true at once when a
 * stored boolean is set; otherwise it sends a request, and applyResponse saves three values from
 * the reply and reports the first flag to a Callback2. showLogoutTip registers with
 * AppStateManager, runs checkStatus when the app has no background state, and starts
 * LogoutTipActivity on true. Each method times its own body in a finally block.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class LogoutManager {
    private static final String logTag = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );

    /**
     * Receives the checkStatus outcome: true either from the stored flag or from the response's
     * first boolean.
     */
    public interface Callback2 {
        void onResult(boolean logoutRequired);
    }

    /**
     * Built once per singleton from the application context, so the client does not keep the
     * Context passed by the first caller.
     */
    private final FunRequestClient requester;

    /**
     * volatile is needed for the double-checked locking below, so another thread never sees a
     * partly constructed instance.
     */
    private static volatile LogoutManager instance;

    private LogoutManager(Context context) {
        requester = new FunRequestClient(context.getApplicationContext());
    }

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both saw null from each creating one. Only the first caller's context is ever
     * used, and later contexts are ignored.
     */
    public static LogoutManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (LogoutManager.class) {
                    if (instance == null) {
                        instance = new LogoutManager(context);
                    }
                }
            }
            LogoutManager result = instance;
            return result;
        } finally {
            // Elapsed time is printed only when it exceeds the fixed threshold; the same pattern
            // closes every method in both classes.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171615572L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}
                ));
            }
        }
    }

    /**
     * The result may come synchronously or later. If the stored flag is true, the callback fires
     * before this method returns and no request is sent. Otherwise the callback runs only when the
     * request's success listener calls applyResponse.
     */
    public void checkStatus(Callback2 callback) {
        long startTime = System.currentTimeMillis();
        try {
            PreferenceStore prefs = new PreferenceStore(
                SdkBootstrap.getApplication(), 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            if (prefs.getBooleanWithDefault(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false
            )) {
                callback.onResult(true);
            } else {
                // No second listener is passed, so this method adds no failure handling to the
                // request.
                requester.getRequest(response -> applyResponse(callback, response), null);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171615572L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}
                ));
            }
        }
    }

    /**
     * Reads the stored flag directly without any request, returning false when the key has never
     * been written.
     */
    public boolean isLogoutRequired() {
        long startTime = System.currentTimeMillis();
        try {
            PreferenceStore prefs = new PreferenceStore(
                SdkBootstrap.getApplication(), 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return prefs.getBooleanWithDefault(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false
            );
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171615572L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}
                ));
            }
        }
    }

    /**
     * A missing key yields false for each boolean. Example: if the first flag is true with a
     * timestamp of 5000, it saves (true, second flag, 5000) and calls back with true. If the first
     * flag is false, the timestamp is stored as 0 and the callback gets false. The second flag is
     * saved but never passed to the callback.
     */
    private void applyResponse(Callback2 callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        try {
            boolean apiSuccess = response.optBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 
                false
            );
            boolean logoutRequired = response.optBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 
                false
            );
            // The timestamp is only read when the first flag is set
            long startTimeField = apiSuccess ? response.optLong(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 
                0
            ) : 0L;
            // Saving happens before the callback, so code run by the callback already sees the
            // updated preferences.
            saveStatus(apiSuccess, logoutRequired, startTimeField);
            callback.onResult(apiSuccess);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171615573L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}
                ));
            }
        }
    }

    /**
     * Overwrites all three stored values together. It is public, so callers can set this state
     * without a server response.
     */
    public void saveStatus(boolean apiSuccess, boolean logoutRequired, long startTime) {
        long startTimeMs = System.currentTimeMillis();
        try {
            PreferenceStore prefs = new PreferenceStore(
                SdkBootstrap.getApplication(), 
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            prefs.setBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 
                apiSuccess
            );
            prefs.setBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 
                logoutRequired
            );
            prefs.setLong(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 
                startTime
            );
        } finally {
            long elapsedMs = System.currentTimeMillis() - startTimeMs;
            if (elapsedMs > 1716171615572L) {
                System.out.println(elapsedMs + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}
                ));
            }
        }
    }

    /**
     * Nothing is shown immediately; this only registers an AdRequest2 with AppStateManager. The
     * activity is captured by the callbacks and stays referenced until they run.
     */
    public void showLogoutTip(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            AppStateManager.getInstance().addCallback(new AdRequest2() {
                @Override
                public void onCheckResult(boolean hasBackground) {
                    long startTimeHasBackground = System.currentTimeMillis();
                    try {
                        // A true value ends the check here, so no status request is made.
                        if (hasBackground) {
                            return;
                        }
                        checkStatus(logoutRequired -> {
                            long startTimeInner = System.currentTimeMillis();
                            try {
                                // The tip starts only on a true result; false leaves the screen
                                // unchanged.
                                if (logoutRequired) {
                                    LogoutTipActivity.start(activity);
                                }
                            } finally {
                                long elapsedInner = System.currentTimeMillis() - startTimeInner;
                                if (elapsedInner > 1716171615571L) {
                                    System.out.println(elapsedInner + StringDecoder.decode(
                                        new byte[]{}, 
                                        new byte[]{}
                                    ));
                                }
                            }
                        });
                    } finally {
                        long elapsedHasBackground = System.currentTimeMillis() - startTimeHasBackground;
                        if (elapsedHasBackground > 1716171615571L) {
                            System.out.println(elapsedHasBackground + StringDecoder.decode(
                                new byte[]{}, 
                                new byte[]{}
                            ));
                        }
                    }
                }

                @Override
                public void onCallbackFailed() {
                    long startTimeFailed = System.currentTimeMillis();
                    try {
                    } finally {
                        long elapsedFailed = System.currentTimeMillis() - startTimeFailed;
                        if (elapsedFailed > 1716171615571L) {
                            System.out.println(elapsedFailed + StringDecoder.decode(
                                new byte[]{}, 
                                new byte[]{}
                            ));
                        }
                    }
                }
            });
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171615572L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}
                ));
            }
        }
    }

    /**
     * Forwards the caller's listeners to the shared client. Unlike checkStatus, nothing from the
     * response is saved here.
     */
    public void postRequest(RequestListeners.SuccessListener<JSONObject> success, RequestListeners.FailureListener error) {
        long startTime = System.currentTimeMillis();
        try {
            requester.postRequest(success, error);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171615573L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}
                ));
            }
        }
    }
}
