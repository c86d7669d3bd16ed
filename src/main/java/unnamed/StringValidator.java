package unnamed;

import android.text.TextUtils;

/** Checks of ids and keys given as text. */
public final class StringValidator {

    private StringValidator() {
    }

    /** True when the text holds something other than blanks. */
    public static boolean isValid(String value) {
        return !TextUtils.isEmpty(value) && !TextUtils.isEmpty(value.trim());
    }
}
