/*
 * Static string storage helpers keyed by a Context. saveString ignores both arguments and writes
 * nothing, and loadString returns the empty string no matter what was passed to saveString.
 */
package unnamed;

import android.content.Context;

public class PrefsHelper {
    public static void saveString(Context context, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171618812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String loadString(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171618812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }
}
