package unnamed;

/**
 * Which items of the user agreement were checked (by index), kept in the app's preferences.
 */
public class AgreementManager {

    private static SharedPrefsHelper prefs() {
        return SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication());
    }

    private static String key(int item) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + item;
    }

    public static boolean isItemChecked(int item) {
        return prefs().getBoolean(key(item), false);
    }

    public static void markItemChecked(int item) {
        prefs().putBoolean(key(item), true).commitAsync();
    }
}
