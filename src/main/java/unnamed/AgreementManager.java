package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Which items of the user agreement were checked (by index), kept in the app's preferences.
 */
public class AgreementManager {

    private static SharedPreferences prefs() {
        return AppUtils2.getApplication().getSharedPreferences(
                StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    private static String key(int item) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + item;
    }

    public static boolean isItemChecked(int item) {
        return prefs().getBoolean(key(item), false);
    }

    public static void markItemChecked(int item) {
        prefs().edit().putBoolean(key(item), true).apply();
    }
}
