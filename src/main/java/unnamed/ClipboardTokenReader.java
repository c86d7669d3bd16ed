package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Where a debug build finds a device id preset by a tester under a key: the clipboard (text
 * "key" followed by the value), the system settings provider, or a system property.
 * Each answers "" when it holds nothing for the key.
 */
public final class ClipboardTokenReader {

    private ClipboardTokenReader() {
    }

    /** The value copied to the clipboard after the key, or "". */
    public static String readClipboardValue(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard == null || !clipboard.hasPrimaryClip()) {
                return "";
            }
            ClipData clip = clipboard.getPrimaryClip();
            if (clip == null || clip.getItemCount() == 0) {
                return "";
            }
            CharSequence text = clip.getItemAt(0).getText();
            if (text == null) {
                return "";
            }
            String value = text.toString().trim();
            if (value.startsWith(key)) {
                return value.substring(key.length()).trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** The value the system settings provider holds under the key, or "". */
    public static String readProviderValue(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            String value = Settings.System.getString(context.getContentResolver(), key);
            return value == null ? "" : value.trim();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The value of the system property named by the key, or "". */
    public static String resolveValue(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value == null ? "" : value.toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
