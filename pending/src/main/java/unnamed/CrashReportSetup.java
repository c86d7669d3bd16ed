/*
 * Turns crash reporting on or off from a boolean in the app's default shared preferences. init
 * stores the context, registers this object as a preference listener and, when the flag reads
 * true, configures the shared CrashReporter from the overridable getInteractionMode, getReportUri
 * and getExtraData before installing it and calling sendReportsAsync. Later changes to that one
 * key either repeat the setup or call restoreDefaultHandler. init must run before the other
 * methods, because appContext and preferences stay null until then.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class CrashReportSetup implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String LOG_EVENT_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String SETTINGS_PATH_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_PATH_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SETUP_EVENT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String INIT_EVENT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String UPLOAD_EVENT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SDK_VERSION_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENABLED_EVENT_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DISABLED_EVENT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FOREGROUND_EVENT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PREF_CRASH_ENABLED = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Context appContext = null;
    /**
     * Null until init assigns it, and listener callbacks only arrive after init has registered
     * this object.
     */
    public SharedPreferences preferences = null;

    /**
     * Each call, whether from init or from the flag flipping to true, runs the whole sequence
     * again on the singleton, so the three getters are evaluated again every time.
     */
    private void setupCrashReport() {
        AppLogger.debug(LOG_EVENT_KEY, StringDecoder.decode(new byte[]{}, new byte[]{}) + appContext.getPackageName() + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        final CrashReporter reporter = CrashReporter.getInstance();
        reporter.setReportUri(getReportUri());
        reporter.setInteractionMode(getInteractionMode());
        reporter.setExtraData(getExtraData());
        // The application context is passed rather than the one given to init, so the installed
        // reporter is not tied to an Activity's lifetime.
        reporter.install(appContext.getApplicationContext());
        reporter.sendReportsAsync();
    }


    public String getReportPath() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    public void init(Context context) {
        appContext = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        preferences.registerOnSharedPreferenceChangeListener(this);
        // Starts false so that a failed read, such as a ClassCastException when a non-boolean is
        // stored under the key, leaves reporting off. A missing key reads as true, so reporting is
        // on by default.
        boolean crashEnabled = false;
        try {
            crashEnabled = preferences.getBoolean(PREF_CRASH_ENABLED, true);
        } catch (Exception ignored) { }
        if (crashEnabled) {
            setupCrashReport();
        }else{
            AppLogger.debug(LOG_EVENT_KEY, StringDecoder.decode(new byte[]{}, new byte[]{}) + appContext.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Override this method to set the interaction mode of your choice.  Default is set to NOTIFICATION
     *
     * @return the ReportingInteractionMode to use
     */
    public ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    /**
     * Override this method to define the destination Uri for crash reporting
     *
     * @return the destination Uri for crash reporting
     */
    public Uri getReportUri() {
        // The URI is a decoded prefix, then getReportPath(), then a decoded suffix, so a subclass
        // that overrides only getReportPath changes just the middle part.
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getReportPath() + StringDecoder.decode(new byte[]{},
                new byte[]{}));

    }

    /**
     * Override this method to define any extra data you'd like to be included in the crash report
     *
     * @return a Bundle to define any extra data
     */
    public Bundle getExtraData() {
        // Empty unless a subclass adds entries.
        final Bundle extras = new Bundle();
        return extras;
    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        // Changes to any other key are ignored.
        if(PREF_CRASH_ENABLED.equals(s)){
            Boolean isCrashEnable = false;
            try{
                isCrashEnable = preferences.getBoolean(PREF_CRASH_ENABLED,true);
            }catch (Exception e){

            }
            // Same fallback as init: a failed read leaves false, which restores the default
            // handler instead of setting reporting up.
            if(Boolean.TRUE.equals(isCrashEnable)){
                setupCrashReport();
            }else{
                CrashReporter.getInstance().restoreDefaultHandler();
            }
        }
    }
}
