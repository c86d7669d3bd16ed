/*
 * Decides an on/off result for an ad config. intercept first resolves the shared static isEnabled
 * through loadConfig, then reports true to the callback when the flag is set, otherwise the
 * config's defaultEnabled. isEnabled is public, so code outside the class can set it. loadConfig
 * either waits for that to happen or reads a stored boolean from the app preferences.
 */
package unnamed;

public class ConnectionCheckInterceptor implements FlagListener {
    /**
     * Three states: null means not yet resolved, and both isEnabled() and intercept treat null
     * like false.
     */
    public static Boolean isEnabled;

    @Override
    public boolean isEnabled() {
        return isEnabled != null && isEnabled;
    }

    public void loadConfig() {
        AppSettings appSettings = AppSettings.getInstance();
        if (!appSettings.hasStoredValue()) {
            // Wait briefly for the flag to be set elsewhere
            for (int i = 0; isEnabled == null && i < 20; i++) {
                try {
                    String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String cacheStatus = StringDecoder.decode(new byte[]{}, new byte[]{}) + i;
                    // Each pass sleeps 50 ms, so 20 passes block the calling thread for about one
                    // second at most; if the flag is still null afterwards, intercept falls back
                    // to defaultEnabled.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Preferences are read only while the flag is unresolved, so a value already set
            // elsewhere wins; a missing preference key yields false.
            if (isEnabled == null) {
                isEnabled = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication())
                        .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
            String cacheStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
            String str3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + isEnabled;
        }
    }

    @Override
    public void intercept(AdConfig adConfig, FlagListener.Callback listener) {
        loadConfig();
        boolean result = adConfig.defaultEnabled;

        if (isEnabled != null && isEnabled) {
            String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            result = true;
        } else {
            String cachedResult = StringDecoder.decode(new byte[]{}, new byte[]{});
            String status = StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.defaultEnabled;
        }

        listener.onResult(result);
    }
}
