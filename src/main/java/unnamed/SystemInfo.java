package unnamed;

/** Counters the app keeps in its preferences, read by key. */
public final class SystemInfo {

    private SystemInfo() {
    }

    /** The count kept under the key; 0 when none was kept. */
    public static long getLongCount(String key) {
        return SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication()).getLong(key, 0L);
    }
}
