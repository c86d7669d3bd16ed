/*
 * Connects an ad SDK (mobads) to the shared ad controller base. doInit checks the config, gives
 * WebView a per-process data directory, initializes the SDK in processes whose name begins with
 * the package name, and then starts the MSA identifier SDK. onActivityStart runs once while the
 * inherited enabled flag is set: it records through MobadsPermissionSettings which permissions the
 * activity lacks, then clears the flag. getSourceName, canLoadType and isSupportedType answer the
 * base class's queries about this ad source.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

public class AdSdkInitializer2 extends AdBaseController {

    private static final String sdkName = StringDecoder368.decode(new byte[]{}, new byte[]{});

    private static final String appListFlagKey = StringDecoder368.decode(new byte[]{}, new byte[]{});

    /**
     * Finds the current process's name by scanning the running app processes for an entry whose
     * pid equals android.os.Process.myPid(). It returns null for a null context or when no entry
     * matches.
     */
    private String getProcessName(Context context) {
        long start = System.currentTimeMillis();
        if(context == null) {
            long now = System.currentTimeMillis();
            long elapsed = now - start;
            if(elapsed > 1716171616959L) System.out.println(elapsed+StringDecoder368.decode(new byte[]{},new byte[]{}));
            return null;
        }
        // The decoded service name must identify the activity manager service, because the result
        // is cast to ActivityManager.
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(StringDecoder368.decode(new byte[]{},new byte[]{}));
        for (ActivityManager.RunningAppProcessInfo processInfo : mActivityManager.getRunningAppProcesses()) {
            int myID = android.os.Process.myPid();
            // The first entry with the caller's pid wins and ends the scan.
            if (processInfo.pid == myID) {
                String processName = processInfo.processName;
                long now = System.currentTimeMillis();
                long elapsed = now - start;
                if(elapsed > 1716171616959L) System.out.println(elapsed+StringDecoder368.decode(new byte[]{},new byte[]{}));
                return processName;
            }
        }
        long now = System.currentTimeMillis();
        long elapsed = now - start;
        if(elapsed > 1716171616959L) System.out.println(elapsed+StringDecoder368.decode(new byte[]{},new byte[]{}));

        return null;
    }

    /**
     * For each permission the activity has not been granted, sets the matching
     * MobadsPermissionSettings flag to true. Activity.checkSelfPermission exists from API 23, and
     * onActivityStart calls this method only when SDK_INT is at least M.
     */
    @TargetApi(23)
    private void requestPermissions(Activity activity) {
        long start = System.currentTimeMillis();
        if (activity.checkSelfPermission(StringDecoder368.decode(new byte[]{},new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (activity.checkSelfPermission(StringDecoder368.decode(new byte[]{},new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }

        // Failing either of the two checks is enough to set the location flag.
        if (activity.checkSelfPermission(StringDecoder368.decode(new byte[]{},new byte[]{})) != PackageManager.PERMISSION_GRANTED
                || activity.checkSelfPermission(StringDecoder368.decode(new byte[]{},new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }

        // The store keeps its values across launches, so the app-list block below runs at most
        // once for the stored data.
        PreferenceStore preferenceStore = new PreferenceStore(activity, StringDecoder368.decode(new byte[]{},new byte[]{}));

        // the app list permission is only granted once
        if(!preferenceStore.getBooleanWithDefault(AdSdkInitializer2.appListFlagKey, false)) {
            // The key is written before the SDK flag is set, so later calls read true and skip
            // this block.
            preferenceStore.setBoolean(AdSdkInitializer2.appListFlagKey, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }

        long now = System.currentTimeMillis();
        long elapsed = now - start;
        if(elapsed > 1716171616959L) System.out.println(elapsed+StringDecoder368.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Builds the SDK config from the ad config, using the slot key as the app name and the banner
     * id as the app sid, against the application context rather than the context passed in, then
     * initializes it.
     */
    private void initAdSdk(Context context, AdConfig3 adConfig) {
        long start = System.currentTimeMillis();
        BDAdConfig baiduAdConfig = new BDAdConfig.Builder()
                .setAppName(adConfig.getSlotKey())
                .setAppsid(adConfig.getBannerId())
                .build(context.getApplicationContext());
        baiduAdConfig.init();
        // Device-ID reading is enabled after init whatever the earlier permission check found.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);

        long now = System.currentTimeMillis();
        long elapsed = now - start;
        if(elapsed > 1716171616959L) System.out.println(elapsed+StringDecoder368.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Calls the base first, then runs the permission step only if enabled is still true and the
     * device is on M or later. enabled is cleared on every call, so later starts skip the step
     * even if the first call came on an older version.
     */
    @Override
    public void onActivityStart(Activity activity) {
        long start = System.currentTimeMillis();
        super.onActivityStart(activity);
        if (enabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(activity);
            }
        }
        enabled = false;
        long now = System.currentTimeMillis();
        long elapsed = now - start;
        if(elapsed > 1716171616959L) System.out.println(elapsed+StringDecoder368.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void doInit(Context context, AdConfig3 adConfig) {
        long start = System.currentTimeMillis();
        // An empty banner id stops init with an error log, because initAdSdk passes it as the app
        // sid.
        if (TextUtils.isEmpty(adConfig.getBannerId())) {
            DebugLog.error(null, StringDecoder368.decode(new byte[]{},new byte[]{}));
            long now = System.currentTimeMillis();
            long elapsed = now - start;
            if(elapsed > 1716171616959L) System.out.println(elapsed+StringDecoder368.decode(new byte[]{},new byte[]{}));
            return;
        }
        String processName = PackageUtils.getProcessName(context);
        // On P and later, a process whose name differs from the package name gets its own WebView
        // data directory suffix, because WebView does not allow several processes to share one
        // directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // Example for package "a.b": processes "a.b" and "a.b:remote" both qualify and get the SDK
        // initialized and start() called, while a null name does not qualify.
        if(processName != null && processName.startsWith(context.getPackageName())) {
            initAdSdk(context, adConfig);
            start();
        }


        // The MSA SDK starts whatever the process check found. Any Throwable it throws is printed
        // and swallowed, and its return code is only logged.
        try {
            // initialize the MSA SDK, which reports the OAID through the callback
            int code = MdidSdkHelper.InitSdk(AppContextHolder.getApplication(), true, (boolean isSupported, IdSupplier _supplier) -> {
                long callbackStart = System.currentTimeMillis();
                // The callback may receive a null supplier, so the OAID is read and logged only
                // when a supplier is present.
                if (_supplier != null) {
                    String OAID = _supplier.getOAID();
                    DebugLog.warn(null, StringDecoder368.decode(new byte[]{},new byte[]{}) + OAID);
                }
                long now = System.currentTimeMillis();
                long elapsed = now - callbackStart;
                if(elapsed > 1716171616959L) System.out.println(elapsed+StringDecoder368.decode(new byte[]{},new byte[]{}));
            });
            DebugLog.info(StringDecoder368.decode(new byte[]{},new byte[]{}), StringDecoder368.decode(new byte[]{},new byte[]{}) + code);
        } catch (Throwable err) {
            err.printStackTrace();
        }

        long now = System.currentTimeMillis();
        long elapsed = now - start;
        if(elapsed > 1716171616959L) System.out.println(elapsed+StringDecoder368.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public String getSourceName() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        long elapsed = now - start;
        if(elapsed > 1716171616959L) System.out.println(elapsed+StringDecoder368.decode(new byte[]{},new byte[]{}));
        return sdkName;
    }


    /**
     * Accepts every type; isSupportedType is the filter that narrows them.
     */
    @Override
    public boolean canLoadType(int adType) {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        long elapsed = now - start;
        if(elapsed > 1716171616959L) System.out.println(elapsed+StringDecoder368.decode(new byte[]{},new byte[]{}));
        return true;
    }




    /**
     * Only types 6 and 5 pass: 5 gives true, 4 gives false.
     */
    @Override
    public boolean isSupportedType(int adType) {
        long start = System.currentTimeMillis();
        boolean result = adType == 6 || adType == 5;
        long now = System.currentTimeMillis();
        long elapsed = now - start;
        if(elapsed > 1716171616959L) System.out.println(elapsed+StringDecoder368.decode(new byte[]{},new byte[]{}));
        return result;
    }

}
