package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * The identity of this app install on the device (the Android id the system gives the app).
 */
public class AppIdentity {

    /** The Android id, or an empty text when it cannot be read. */
    public static String read(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id != null ? id : "";
        } catch (Exception e) {
            return "";
        }
    }
}
