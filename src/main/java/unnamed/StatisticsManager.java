package unnamed;

/** Counters of ad events, added up in the app's preferences under their keys. */
public final class StatisticsManager {

    /** Key of the count of ads loaded. */
    public static final String KEY_ADS_LOADED = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final StatisticsManager INSTANCE = new StatisticsManager();

    private StatisticsManager() {
    }

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    /** Adds the count to what is kept under the key. */
    public synchronized void recordCount(String key, int count) {
        SharedPrefsHelper prefs = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication());
        prefs.putInt(key, prefs.getInt(key, 0) + count);
        prefs.commitAsync();
    }
}
