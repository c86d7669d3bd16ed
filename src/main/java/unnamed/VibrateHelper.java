/*
 * Wrappers that fetch the Vibrator system service by a decoded name and vibrate either once for a
 * given duration or with a timing pattern.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibrateHelper {
    public static void vibratePattern(Context context, long[] pattern, boolean isRepeat, int index) {
        Vibrator vibrator = (Vibrator) context
                .getSystemService(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));

        // With isRepeat true the pattern loops from position index, which must lie inside the
        // pattern; -1 plays it once.
        vibrator.vibrate(pattern, isRepeat ? index : -1);
    }

    public static void vibrate2(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context
                .getSystemService(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
        vibrator.vibrate(milliseconds);
    }
}
