/*
 * Obtains a device OAID, caches it in a preference store and reports the first lookup outcome as
 * an analytics event. getInstance lazily creates one shared manager, whose constructor restores
 * the cached id and two persisted flags. getOaid serves a cached id at once, or stops early when
 * the retry flag is set, or starts a non-silent requestOaid guarded by the static
 * requestStartTime. In both early cases initIfNeeded later starts one silent refresh. Non-silent
 * results go to reportResult and, on success, to saveOaid, which runs the caller's Runnable and
 * schedules a session load.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidManager {
    /**
     * -1 means no non-silent request is pending. getOaid sets it to elapsedRealtime before
     * starting one, and reportResult measures the duration from it and resets it; until
     * reportResult runs, getOaid starts no new request.
     */
    public static long requestStartTime = -1;
    private static volatile OaidManager sharedInstance;
    /**
     * Loaded in the constructor and later replaced only by a silent lookup's success, never by a
     * non-silent one.
     */
    private String cachedOaid;
    /**
     * Kept in memory only, so each instance allows one silent refresh.
     */
    private boolean initStarted = false;
    private PreferenceStore prefs;
    /**
     * Persisted; once true, reportResult still logs but builds and sends no event.
     */
    private boolean reported;
    /**
     * Persisted; set only after a code 500 failure while the network was connected, and from then
     * on it stops getOaid from starting non-silent requests.
     */
    private boolean shouldRetry;

    public OaidManager(Context context) {
        // Missing booleans default to false, so a first run starts unreported and with no retry
        // flag.
        this.prefs = new PreferenceStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.cachedOaid = this.prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reported = this.prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.shouldRetry = this.prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Allows a single silent requestOaid per instance; silent lookups never report or schedule
     * loads and only refresh cachedOaid and the stored id.
     */
    private void initIfNeeded(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.initStarted) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.initStarted = true;
        requestOaid(context, true, null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs duration, code and id on every call and resets requestStartTime, but only the first
     * report ever made builds and records the event.
     */
    private void reportResult(Context context, int code, String oaid) {
        long currentTimeMillis = System.currentTimeMillis();
        // For example, a start of 10000 and a current elapsedRealtime of 10350 give a duration of
        // 350 ms.
        long elapsedRealtime = SystemClock.elapsedRealtime() - requestStartTime;
        DebugLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedRealtime + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
        // Reset before the reported check, so later getOaid calls can start a request even when no
        // event is sent.
        requestStartTime = -1L;
        if (this.reported) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elapsedRealtime);
            // The success flag is true only for code 200; every other code carries a reason string
            // instead of the id.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code == 200);
            if (code != 200) {
                // Codes not listed below keep this default reason; 500 and each of the four
                // 1008xxx codes select their own string, e.g. 1008611 comes from the
                // skipped-manufacturer branch.
                String reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (code == 500) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (code == 1008615) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (code == 1008611) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (code == 1008612) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (code == 1008613) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
            } else {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
            }
        } catch (JSONException e) {
            // On a JSON failure the partly filled object is still recorded below.
            e.printStackTrace();
        }
        DeviceAnalytics.getInstance().recordEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        // The reported flag is persisted before the retry check, so even a failed first lookup is
        // never reported again in later runs.
        this.prefs.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        this.reported = true;
        // Code 500 without network does not set the flag, so the next getOaid starts another
        // non-silent request.
        if (code == 500 && DeviceInfo.isNetworkConnected(context)) {
            this.shouldRetry = true;
            this.prefs.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked locking on the volatile field; only the first caller's context builds the
     * store, and later contexts are ignored.
     */
    public static OaidManager getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (sharedInstance == null) {
            synchronized (OaidManager.class) {
                try {
                    if (sharedInstance == null) {
                        sharedInstance = new OaidManager(context);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716171616445L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Rethrows with sharedInstance still null, so the next call tries construction
                    // again.
                    throw e;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sharedInstance;
    }

    /**
     * silent selects between refreshing the cache quietly and the reporting path that ends in
     * saveOaid and runs the Runnable.
     */
    private void requestOaid(final Context context, final boolean silent, final Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        final AdConfig3 config = SdkBootstrap.getConfig();
        // The group-name lookup runs only when a config with a non-empty group name exists, since
        // isDeviceExcluded returns false; otherwise the MIIT helper or the manufacturer skip is
        // used.
        if (isDeviceExcluded() || config == null || TextUtils.isEmpty(config.getGroupName())) {
            String str = Build.MANUFACTURER;
            // A null manufacturer is replaced by a fixed string, and others are trimmed so padded
            // values still match the comparison.
            if (str == null) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                str = str.trim();
            }
            // Some manufacturers skip the MIIT lookup and are reported as failed
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str) || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) {
                // In silent mode a skipped manufacturer produces no callback, report or load at
                // all.
                if (!silent) {
                    reportResult(context, 1008611, "");
                    SessionManager.getInstance().scheduleLoad(4);
                }
            } else {
                // Both lookup paths share the same callback rules, so a change to one callback
                // should be mirrored in the other three.
                MiitHelper miitHelper = new MiitHelper(new MiitHelper.Callback() {
                    @Override
                    public void onError(int code) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        if (!silent) {
                            OaidManager.this.reportResult(context, code, "");
                            SessionManager.getInstance().scheduleLoad(4);
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis1;
                        if (elapsed > 1716171616444L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull String oaid) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        if (silent) {
                            // Silent success neither reports nor runs a Runnable; only non-silent
                            // calls receive the caller's Runnable.
                            SdkBootstrap.removeTag(oaid);
                            OaidManager.this.cachedOaid = oaid;
                            OaidManager.this.prefs.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                        } else {
                            OaidManager.this.reportResult(context, 200, oaid);
                            OaidManager.this.saveOaid(oaid, runnable);
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis1;
                        if (elapsed > 1716171616444L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                miitHelper.start(context);
            }
        } else {
            AnmsIdManager anmsIdManager = new AnmsIdManager(new AnmsIdManager.AnmsIdCallback() {
                @Override
                public void onSuccess(@NonNull String oaid) {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    if (silent) {
                        SdkBootstrap.removeTag(oaid);
                        OaidManager.this.cachedOaid = oaid;
                        OaidManager.this.prefs.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    } else {
                        OaidManager.this.reportResult(context, 200, oaid);
                        OaidManager.this.saveOaid(oaid, runnable);
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis1;
                    if (elapsed > 1716171616444L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(int code) {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    if (!silent) {
                        OaidManager.this.reportResult(context, code, "");
                        SessionManager.getInstance().scheduleLoad(4);
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis1;
                    if (elapsed > 1716171616444L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The group name from the config is handed to the lookup, which is why an empty name
            // falls back to the MIIT path.
            anmsIdManager.start(context, config.getGroupName());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns false, so the exclusion test never selects the MIIT path by itself.
     */
    private boolean isDeviceExcluded() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Order is tag removal, then the caller's Runnable, then persisting the id, then load 3; the
     * Runnable therefore runs before the id is stored.
     */
    private void saveOaid(String str, Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        SdkBootstrap.removeTag(str);
        if (runnable != null) {
            runnable.run();
        }
        this.prefs.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        SessionManager.getInstance().scheduleLoad(3);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Three outcomes: cached id, retry flag, or a new request; the first two also start the one
     * silent refresh.
     */
    public void getOaid(final Context context, final Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        // With a cached id the Runnable runs synchronously inside saveOaid before the silent
        // refresh starts.
        if (!TextUtils.isEmpty(this.cachedOaid)) {
            DebugLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cachedOaid);
            saveOaid(this.cachedOaid, runnable);
            initIfNeeded(context);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The Runnable is not run here; load 4 is scheduled as on a lookup failure.
        if (this.shouldRetry) {
            DebugLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            SessionManager.getInstance().scheduleLoad(4);
            initIfNeeded(context);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When a request is already pending, this call does nothing further and its Runnable is
        // dropped.
        if (requestStartTime == -1) {
            requestStartTime = SystemClock.elapsedRealtime();
            requestOaid(context, false, runnable);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
