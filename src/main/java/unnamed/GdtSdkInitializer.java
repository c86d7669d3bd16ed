/*
 * Connects the GDTAdSdk platform to the AdBaseController framework. doInit looks for an app id,
 * first from clickable() and then from the first entry of the platform id list. Only when it finds
 * one does it set the GlobalSetting flags, call GDTAdSdk.init, enable multi-process mode and call
 * start(). reportState forwards the privacy consent flag to GlobalSetting, and onActivityStart
 * asks for up to three runtime permissions on API 23 and later. The remaining overrides report
 * fixed type support, priority, tag and source name, and each method times its own body and prints
 * the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class GdtSdkInitializer extends AdBaseController {
    /**
     * Set by doInit and read by getAppId; it is null until doInit runs and can stay null or empty
     * when no id is configured.
     */
    private String appId;

    /**
     * Collects each permission for which checkSelfPermission returns nonzero, meaning not granted,
     * and requests them in one call with request code 1024. Nothing is requested when all three
     * are granted. The user's answer arrives in the activity's onRequestPermissionsResult, not
     * here. The API 23 target matches the Activity permission methods used, and onActivityStart
     * guards the call.
     */
    @TargetApi(23)
    private void requestRequiredPermissions(Activity activity) {

        long now = System.currentTimeMillis();
        List<String> permissionsList = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            permissionsList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            permissionsList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            permissionsList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (permissionsList.size() > 0) {
            String[] permissions = new String[permissionsList.size()];
            permissionsList.toArray(permissions);
            activity.requestPermissions(permissions, 1024);
        }
        long cost = System.currentTimeMillis() - now;
        if (cost > 1716171616863L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the consent flag to GlobalSetting and then logs it. Unlike the Kuaishou controller,
     * this does not call super.reportState, so the base-class handling of the flag is skipped
     * here.
     */
    @Override
    public void reportState(boolean status) {

        long now = System.currentTimeMillis();
        GlobalSetting.setAgreePrivacyStrategy(status);
        DebugLog.warn(null, getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1716171616863L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStart(Activity context) {

        long now = System.currentTimeMillis();
        super.onActivityStart(context);
        // The version check keeps requestRequiredPermissions, which relies on API 23 methods, from
        // running on older devices.
        if (Build.VERSION.SDK_INT >= 23) {
            requestRequiredPermissions(context);
        }
        long cost = System.currentTimeMillis() - now;
        if (cost > 1716171616863L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the current id at info level before returning it. It returns null if doInit has not run
     * yet.
     */
    public String getAppId() {

        long now = System.currentTimeMillis();
        DebugLog.info(null, getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appId);
        String s = this.appId;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1716171616863L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public String getTag() {

        long now = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - now;
        if (cost > 1716171616863L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    @Override
    public void doInit(Context context, AdConfig3 config) {

        long now = System.currentTimeMillis();
        String paramPrimaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // clickable() is the first source for the app id. The platform id list under
        // paramPrimaryKey is used only when this gives null or empty.
        appId = config.clickable();
        if (TextUtils.isEmpty(appId)) {
            List<String> configList = config.getPlatformIds(paramPrimaryKey);
            // A null or empty list leaves appId empty, and the next check then turns that into an
            // early return.
            if (configList != null && configList.size() > 0) {
                appId = configList.get(0);
            }
        }
        // Without an app id, GDTAdSdk.init and start() are never reached, so this controller stays
        // unstarted.
        if (TextUtils.isEmpty(appId)) {
            DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - now;
            if (cost > 1716171616863L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Install-status collection is turned off before GDTAdSdk.init runs, and multi-process
        // mode is switched on only after init.
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        GDTAdSdk.init(context, appId);
        MultiProcessFlag.setMultiProcess(true);
        // start() is reached only when an app id was found and the SDK was initialised.
        start();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1716171616863L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports types 6 and 12 as supported, while canLoadType accepts only 6. For example, type 12
     * gives true here but false there.
     */
    @Override
    public boolean isSupportedType(int type) {

        long now = System.currentTimeMillis();
        boolean isSupport = type == 6 || type == 12;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1716171616863L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSupport;
    }

    /**
     * Always returns 30002. The Kuaishou controller does not override this, so it gets the
     * base-class value instead.
     */
    @Override
    public int getPriority() {

        long now = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1716171616863L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 30002;
    }

    @Override
    public String getSourceName() {

        long now = System.currentTimeMillis();
        String sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - now;
        if (cost > 1716171616863L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceName;
    }

    @Override
    public boolean canLoadType(int type) {

        long now = System.currentTimeMillis();
        boolean isSupport = type == 6;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1716171616863L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSupport;
    }
}
