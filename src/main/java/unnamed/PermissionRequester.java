/*
 * Requests one permission group through PermissionUtils with a one-day throttle. If the
 * settings-prompt timestamp is under a day old, the system request is skipped and a dialog offers
 * the app's settings instead. Timestamps live in MMKV and are mirrored in fields that the lazily
 * created singleton loads once. The title of a pending request is logged and cleared when the
 * callback arrives.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 权限请求工具类
 */
public class PermissionRequester {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile PermissionRequester instance;
    private static final int ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;
    private static final String settingsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 存储最后一次请求时间
    private long lastRequestTime;
    /**
     * Stays 0 until saved, and 0 disables the throttle check in requestPermission.
     */
    private long lastSettingsPromptTime;

    // 记录请求信息
    private final RequestLog requestLog;

    private PermissionRequester() {
        // The fields are read from storage only here; afterwards they change only through
        // saveRequestTime.
        MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastRequestTime = mmkv.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        lastSettingsPromptTime = mmkv.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        requestLog = new RequestLog();
    }

    public static PermissionRequester getInstance() {
        if (instance == null) {
            synchronized (PermissionRequester.class) {
                if (instance == null) {
                    instance = new PermissionRequester();
                }
            }
        }
        return instance;
    }

    /**
     * 记录权限请求
     */
    public void recordRequest(String permission) {
        requestLog.record(permission);
    }

    /**
     * 清空权限请求记录
     */
    public void clearRequestLog() {
        requestLog.clear();
    }

    /**
     * 保存请求时间
     */
    public void saveRequestTime(String key) {
        long currentTime = System.currentTimeMillis();
        // Every key is written to MMKV, but only two recognised keys also update the in-memory
        // fields.
        MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).putLong(key, currentTime);

        if ((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(key)) {
            lastRequestTime = currentTime;
        } else if ((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(key)) {
            lastSettingsPromptTime = currentTime;
        }
    }

    /**
     * 获取请求时间
     */
    public long getRequestTime(String key) {
        // Reads storage rather than the cached fields, returning 0 for a key never saved.
        return MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).getLong(key, 0);
    }

    /**
     * 开启权限请求
     */
    public void requestPermission(Activity activity, String permissionTitle, Runnable onGranted, Runnable onDenied) {
        // When already granted, onGranted runs synchronously and nothing is saved or logged.
        if (PermissionUtils.isGranted((StringDecoder.decode(new byte[]{}, new byte[]{})), (StringDecoder.decode(new byte[]{}, new byte[]{})))) {
            onGranted.run();
        } else {
            String actualTitle = TextUtils.isEmpty(permissionTitle) ? (StringDecoder.decode(new byte[]{}, new byte[]{})) : permissionTitle;
            long currentTime = System.currentTimeMillis();

            // Example: a prompt time 10 hours old gives 36,000,000 < 86,400,000, so onDenied runs
            // at once and the settings dialog opens without a system request.
            if (lastSettingsPromptTime != 0 && currentTime - lastSettingsPromptTime < ONE_DAY_MILLIS) {
                // 一天内已请求过，不再直接请求，改为引导去设置页
                StringDecoder.decode(new byte[]{}, new byte[]{});
                onDenied.run();
                showSettingsDialogFor(this, activity, actualTitle);
                return;
            }

            // 保存请求时间
            saveRequestTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
            recordRequest(actualTitle);

            // Taken after saving and logging, so the 500 ms window covers only the system request.
            final long startTime = System.currentTimeMillis();

            PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .rationale((utilsActivity, shouldRequest) -> {
                        // Always continues with the request without showing an explanation first.
                        shouldRequest.again(true);
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissions) {
                            clearRequestLog();
                            onGranted.run();
                        }

                        @Override
                        public void onDenied(@NonNull List<String> granted, @NonNull List<String> denied) {
                            clearRequestLog();
                            boolean hasGranted = !granted.isEmpty();
                            boolean hasDenied = !denied.isEmpty();

                            // 回调在500毫秒内返回，说明系统未弹出授权框，直接引导去设置页
                            if (hasGranted && hasDenied && System.currentTimeMillis() - startTime < 500) {
                                showSettingsDialogFor(PermissionRequester.this, activity, actualTitle);
                            }
                            onDenied.run();
                        }
                    })
                    .theme(ScreenUtils::setFullScreen)
                    .request();
        }
    }

    /**
     * 重定向到设置
     */
    private void showSettingsDialog(Activity activity, String permissionTitle) {
        // Confirming shows a toast and starts an activity in a new task, with a package URI built
        // from this app's package name; cancelling does nothing.
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.confirm(
                (StringDecoder.decode(new byte[]{}, new byte[]{})),
                permissionTitle,
                () -> {
                    ToastUtils.showLong((StringDecoder.decode(new byte[]{}, new byte[]{})));
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Uri uri = Uri.fromParts((StringDecoder.decode(new byte[]{}, new byte[]{})), activity.getPackageName(), null);
                    intent.setData(uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                },
                () -> {});
    }

    /**
     * A static entry point that takes an explicit instance, used by both the throttle path and the
     * denial callback to reach the private dialog method.
     */
    public static void showSettingsDialogFor(PermissionRequester me, Activity activity, String permissionTitle) {
        me.showSettingsDialog(activity, permissionTitle);
    }

    public interface PermissionKeys {
        String key = (StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
