package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * A SharedPreferences file of the app with one pending editor: the put methods collect the changes,
 * commit2()/commit() write them at once, commitAsync() in the background.
 * The app keeps its settings in the app file, what belongs to the device in the device file, and
 * what only lives for one launch in the session file.
 */
public class SharedPrefsHelper {

    private static final String APP_PREFS = "app_prefs";
    private static final String DEVICE_PREFS = "device_prefs";
    private static final String SESSION_PREFS = "session_prefs";

    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private SharedPrefsHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    private static SharedPrefsHelper open(Context context, String name) {
        return new SharedPrefsHelper(context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public static SharedPrefsHelper getAppPrefs(Context context) {
        return open(context, APP_PREFS);
    }

    public static SharedPrefsHelper getDevicePrefs(Context context) {
        return open(context, DEVICE_PREFS);
    }

    public static SharedPrefsHelper getSessionPrefs(Context context) {
        return open(context, SESSION_PREFS);
    }

    /** The app's default preferences file. */
    public static SharedPrefsHelper from(Context context) {
        return open(context, context.getPackageName() + "_preferences");
    }

    /** Empties what only lived for the last launch (the session file). */
    public static void clearNamespaces() {
        getSessionPrefs(AppUtils2.getApplication()).clear().commit2();
    }

    /** Empties every preferences file the helper keeps. */
    public static void clearAll(Context context) {
        getAppPrefs(context).clear().commit2();
        getDevicePrefs(context).clear().commit2();
        getSessionPrefs(context).clear().commit2();
        from(context).clear().commit2();
    }

    private SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    /** The value under the key when it has the type asked for, else the default (hidden key names coincide). */
    private <T> T read(String key, Class<T> type, T defValue) {
        Object value = preferences.getAll().get(key);
        return type.isInstance(value) ? type.cast(value) : defValue;
    }

    public String getString(String key, String defValue) {
        return read(key, String.class, defValue);
    }

    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(String key, Set<String> defValues) {
        return read(key, Set.class, defValues);
    }

    public int getInt(String key, int defValue) {
        return read(key, Integer.class, defValue);
    }

    public long getLong(String key, long defValue) {
        return read(key, Long.class, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return read(key, Boolean.class, defValue);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public SharedPrefsHelper putString(String key, String value) {
        editor().putString(key, value);
        return this;
    }

    public SharedPrefsHelper putStringSet(String key, Set<String> values) {
        editor().putStringSet(key, values);
        return this;
    }

    public SharedPrefsHelper putInt(String key, int value) {
        editor().putInt(key, value);
        return this;
    }

    public SharedPrefsHelper putLong(String key, long value) {
        editor().putLong(key, value);
        return this;
    }

    public SharedPrefsHelper putBoolean(String key, boolean value) {
        editor().putBoolean(key, value);
        return this;
    }

    private SharedPrefsHelper clear() {
        editor().clear();
        return this;
    }

    /** Writes the pending changes now; true when they were written. */
    public boolean commit2() {
        if (editor == null) {
            return true;
        }
        boolean written = editor.commit();
        editor = null;
        return written;
    }

    public boolean commit() {
        return commit2();
    }

    /** Writes the pending changes in the background. */
    public void commitAsync() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }
}
