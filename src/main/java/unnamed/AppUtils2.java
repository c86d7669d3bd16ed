package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.util.UUID;

/**
 * App-wide helpers: the running Application, installed-app checks, the unique id of this install,
 * opening a downloaded file, sharing a text, and the dialog that closes a page.
 */
public class AppUtils2 {

    private static volatile String uniqueId;

    /** The running Application (from the process, so it works before anything was initialised). */
    public static Application getApplication() {
        return Utils.getApp();
    }

    /** Whether the WeChat app is installed (needed for WeChat sign-in and pay). */
    public static boolean isFeatureEnabledForContext(Context context) {
        Context ctx = context != null ? context : getApplication();
        return PackageUtils.isPackageInstalled(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** Whether the Alipay app is installed (needed for Alipay sign-in). */
    public static boolean isFeatureActive() {
        return PackageUtils.isPackageInstalled(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** Whether the app with the given package name is installed. */
    public static boolean checkFeatureState(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        return PackageUtils.isPackageInstalled(context, packageName);
    }

    /** Shows a message the user can only confirm; confirming closes the activity. */
    public static void showDialogAndFinish(final Activity activity, String message, boolean cancelable) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    activity.finish();
                })
                .show();
    }

    /** An id made once per install and kept in the app's preferences. */
    public static String getOrCreateUniqueId() {
        if (uniqueId != null) {
            return uniqueId;
        }
        synchronized (AppUtils2.class) {
            if (uniqueId == null) {
                SharedPrefsHelper prefs = SharedPrefsHelper.getDevicePrefs(getApplication());
                String key = StringDecoder.decode(new byte[]{}, new byte[]{});
                String id = prefs.getString(key, null);
                if (TextUtils.isEmpty(id)) {
                    id = UUID.randomUUID().toString();
                    prefs.putString(key, id).commitAsync();
                }
                uniqueId = id;
            }
            return uniqueId;
        }
    }

    /** Opens the file at the given content/file uri with the app that handles its type. */
    public static void openFile(String uriString, Context context) {
        if (TextUtils.isEmpty(uriString)) {
            return;
        }
        Context ctx = context != null ? context : getApplication();
        Uri uri = Uri.parse(uriString);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, ctx.getContentResolver().getType(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            ctx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Offers the title and link to the apps that can share text. */
    public static void shareText(String title, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(ClipDescription.MIMETYPE_TEXT_PLAIN);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, url);
        Intent chooser = Intent.createChooser(intent, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getApplication().startActivity(chooser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
