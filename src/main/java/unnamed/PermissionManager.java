/*
 * Gates an action behind one runtime permission. It runs the success callback at once when the
 * permission is granted, and goes to an app-settings prompt when a stored timestamp is less than a
 * day old. Otherwise it stamps a time, shows a tip and asks through PermissionUtils. The singleton
 * keeps two timestamps, seeded from a PreferenceStore and refreshed by recordTime. The
 * TipPresenter tip is shown before the request and cancelled in both result callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.talratra.guang.standard.PermissionTipDialog;

import java.util.List;

public class PermissionManager {
    private static final String TAG = StringDecoder.decrypt(new byte[]{}, new byte[]{});
    /**
     * 24*60*60*1000 = 86,400,000 ms, well inside int range.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    private static PermissionManager instance;
    /**
     * Zero means no stamp, and requestPermission then skips the one-day shortcut.
     */
    private long lastRationaleMillis;
    private long lastRequestMillis;
    private TipPresenter store;

    private PermissionManager() {
        // Both cached timestamps are read once here; later writes reach them only through
        // recordTime.
        PreferenceStore preferenceStore = new PreferenceStore(SdkBootstrap.getApplication(), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        lastRequestMillis = preferenceStore.getLong(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        lastRationaleMillis = preferenceStore.getLong(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        store = new TipPresenter();
    }

    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    private void showGoToSettingsDialog(final Activity activity, String str) {
        new PermissionTipDialog(activity).show(StringDecoder.decrypt(new byte[]{}, new byte[]{}), str, new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLong(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                Intent intent = new Intent(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decrypt(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
                intent.addFlags(268435456);
                activity.startActivity(intent);
            }
        }, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Static entry point used by the anonymous callback in requestPermission to reach the private
     * dialog method.
     */
    public static void showSettingsDialog(PermissionManager permissionManager, Activity activity, String str) {
        permissionManager.showGoToSettingsDialog(activity, str);
    }

    /**
     * The context is unused. The choice rests only on whether the device is below API 23, when
     * runtime permissions began, giving load 1, or else load 2.
     */
    public void recordPermissionRequest(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            DebugLog.error(TAG, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            SessionManager.getInstance().scheduleLoad(1);
        } else {
            SessionManager.getInstance().scheduleLoad(2);
        }
    }

    public void requestPermission(final Activity activity, String str, final Runnable runnable, final Runnable runnable2) {
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decrypt(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            runnable.run();
            return;
        }
        // An empty or null message is replaced so both dialogs always get text.
        if (TextUtils.isEmpty(str)) {
            str = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        }
        // Already asked within the last day: go straight to the settings dialog
        if (lastRationaleMillis != 0 && System.currentTimeMillis() - lastRationaleMillis < ONE_DAY_MILLIS) {
            DebugLog.error(TAG, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            runnable2.run();
            showGoToSettingsDialog(activity, str);
            return;
        }
        // The stamp is written before the request, so a repeat call inside the day can take the
        // shortcut above if this key is the one tracked in lastRationaleMillis.
        recordTime(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        recordRequest(str);
        // Captured before the request starts so onDenied can measure how fast the denial came
        // back.
        long currentTimeMillis = System.currentTimeMillis();
        final String str2 = str;
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decrypt(new byte[]{}, new byte[]{}))).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(UtilsTransActivity utilsTransActivity, ShouldRequest shouldRequest) {
                // Proceeds with the request instead of stopping at the rationale step.
                shouldRequest.again(true);
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> list) {
                clearPending();
                runnable.run();
            }

            @Override
            public void onDenied(List<String> list, List<String> list2) {
                clearPending();
                // In PermissionUtils the first list holds permissions denied forever and the
                // second those denied. Example: both non-empty and the callback arrives 120 ms
                // after the start, so the settings dialog is shown; at 800 ms only the failure
                // callback runs.
                boolean z = list != null && list.size() > 0;
                boolean z2 = list2 != null && list2.size() > 0;
                // Denied right after the request: send the user to the app settings instead
                if (z && z2 && System.currentTimeMillis() - currentTimeMillis < 500) {
                    PermissionManager.showSettingsDialog(PermissionManager.this, activity, str2);
                }
                runnable2.run();
            }
        }).theme(ScreenUtils::setFullScreen).request();
    }

    /**
     * Called from both callbacks, so the tip is gone whatever the outcome.
     */
    public void clearPending() {
        store.cancelTip();
    }

    public void recordRequest(String str) {
        store.showTip(str);
    }

    /**
     * Reads the stored value directly, bypassing the cached fields.
     */
    public long getLastTime(String str) {
        return new PreferenceStore(SdkBootstrap.getApplication(), StringDecoder.decrypt(new byte[]{}, new byte[]{})).getLong(str);
    }

    public void recordTime(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        new PreferenceStore(SdkBootstrap.getApplication(), StringDecoder.decrypt(new byte[]{}, new byte[]{})).setLong(str, currentTimeMillis);
        // Every key is persisted, but only these two keys also update a cached field, so the
        // one-day check sees the new time without rereading the store.
        if (StringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(str)) {
            lastRequestMillis = currentTimeMillis;
        } else if (StringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(str)) {
            lastRationaleMillis = currentTimeMillis;
        }
    }
}
