/*
 * Fills an event builder supplied by the caller with key/value parameters that describe a content
 * slot, a scene or the host device, and builds hashed request identifiers. The three report
 * methods only add parameters and never send anything, so the caller decides when the event is
 * built and sent, and can combine several of them on one builder. Keys and several fixed values
 * come from StringDecoder at call time. Device data come from the application held by
 * SdkBootstrap, so the bootstrap must already hold an application before reportDeviceInfo or
 * generateRequestId runs.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import java.util.UUID;

/**
 * Keeps no state between calls, so each method works only from its arguments and from global
 * device and SDK lookups.
 */
public final class ContentReporter {

    /**
     * Throws on every call, reflective ones included, so no instance can exist and all use goes
     * through the static methods.
     */
    private ContentReporter() {
        throw new RuntimeException(ContentReporter.class.getSimpleName() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
        );
    }

    /**
     * Copies nine fields of the content configuration into the builder in a fixed order, one
     * parameter per field; contentConfig must be non-null because its fields are read directly.
     */
    public static void reportContentConfig(EventTracker3.EventBuilder eventBuilder, ContentConfig contentConfig) {
        long curMs0 = System.currentTimeMillis();
        // Each addParam returns the builder, so the whole set is added as one chain; only the
        // channel ID goes through String.valueOf, so a channel of 12 is sent as the text "12" and
        // a null object as "null", while the other values are passed as stored.
        eventBuilder
                /* 内容位ID */
                .addParam(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        contentConfig.contentPosId)
                .addParam(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        contentConfig.contentPosName)
                /* 内容位类型 */
                .addParam(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        contentConfig.type)
                /* 广告策略ID */
                .addParam(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        contentConfig.stgId)
                /* 广告源平台 */
                .addParam(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        contentConfig.platform)
                /* 广告源ID */
                .addParam(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        contentConfig.sourceId)
                /* 渠道Id */
                .addParam(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        String.valueOf(contentConfig.getChannelId()))
                /* 广告位ID */
                .addParam(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        contentConfig.adPosId)
                /* 会话ID */
                .addParam(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        contentConfig.getSessionId());
        long curMs1 = System.currentTimeMillis();
        if (curMs1 - curMs0 > 1716171625627L) {
            System.out.println((curMs1 - curMs0) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Adds device, OS, network, app and screen parameters; the app version and screen size steps
     * have their own try blocks and fail without stopping the later steps, but the other lookups
     * are not guarded.
     */
    public static void reportDeviceInfo(EventTracker3.EventBuilder eventBuilder) {
        long curMs0 = System.currentTimeMillis();
        // The application context is fetched once and shared by the network, package, resources
        // and Android ID lookups below.
        Context application = SdkBootstrap.getApplication();
        eventBuilder.addParam(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                SdkBootstrap.getAppToken());
        /* sdk版本 */
        eventBuilder.addParam(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                ModuleRegistry.getModule(AdSdkHost.class).getVersion());
        // Sends the fixed integer 3001 under its decoded key, and the same number is sent again
        // under another key further down.
        eventBuilder.addParam(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                3001);
        // Both key and value are constant decoded strings, so this parameter is identical on every
        // event.
        eventBuilder.addParam(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
        eventBuilder.addParam(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
        /* Android版本 */
        eventBuilder.addParam(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                TextUtils.isEmpty(Build.VERSION.RELEASE) ? StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) : Build.VERSION.RELEASE.trim());
        /* 手机型号 */
        eventBuilder.addParam(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                TextUtils.isEmpty(Build.MODEL) ? StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) : Build.MODEL.trim());
        /* 网络类型 */
        eventBuilder.addParam(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                NetworkTypeDescriber.describeNetworkType(application));
        eventBuilder.addParam(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
        eventBuilder.addParam(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                3001);
        eventBuilder.addParam(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
        // Always reports Boolean TRUE, whatever the device state.
        eventBuilder.addParam(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                Boolean.TRUE);
        // The brand comes from DeviceInfoUtils rather than from Build fields, unlike the model
        // reported above.
        eventBuilder.addParam(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                DeviceInfoUtils.getBrandName());
        /* app版本号 */
        try {
            // Flag 0 asks for no extra package data, since only versionCode and versionName are
            // read; if the lookup throws, both version parameters are left out.
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            /* App版本号 */
            eventBuilder.addParam(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    packageInfo.versionCode);
            /* App版本名称 */
            eventBuilder.addParam(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    packageInfo.versionName);
        } catch (Exception ex) {
            // Logging is the only handling, so a failed package lookup never aborts the rest of
            // the device report.
            DebugLog3.logThrowable(ex);
        }
        // This resources lookup sits outside any try, so a null application fails here and the
        // exception reaches the caller.
        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        // These DisplayMetrics sizes are the fallback; they can be smaller than the physical panel
        // because the usable area may leave out system bars.
        int sw = displayMetrics.widthPixels;
        int sh = displayMetrics.heightPixels;
        try {
            // A null service or a failed cast makes the next lines throw, which sends control to
            // the catch that reports plain width and height instead.
            WindowManager wm = (WindowManager) application.getSystemService(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            Display defaultDisplay = wm.getDefaultDisplay();
            // Rotation is read once and passed, together with the same width and height, to both
            // helpers below.
            int rotation = defaultDisplay.getRotation();
            // getRealSize exists only from API 17, so older devices keep the DisplayMetrics
            // values; for example, if the metrics give 1080x2160 and the real size is 1080x2340,
            // the values passed on are 1080 and 2340.
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                sw = point.x;
                sh = point.y;
            }
            // Both screen parameters go through DeviceInfoUtils helpers that choose from rotation,
            // width and height; when this path succeeds, the plain width and height keys of the
            // catch block are not sent.
            eventBuilder.addParam(
                    StringDecoder.decode(
                            new byte[]{73, 95, 110, 66, 81, 70, 84, 80, 86, 104, 70, 91, 85, 69, 90},
                            new byte[]{}),
                    DeviceInfoUtils.selectUnlessMode(rotation, sw, sh));
            // If either addParam here throws, the catch still runs, and by then sw and sh may
            // already hold the real size rather than the DisplayMetrics values.
            eventBuilder.addParam(
                    StringDecoder.decode(
                            new byte[]{73, 95, 110, 66, 81, 70, 84, 80, 86, 104, 89, 87, 88, 86, 90, 64},
                            new byte[]{}),
                    DeviceInfoUtils.selectByMode(rotation, sw, sh));
        } catch (Exception e) {
            /* 屏幕宽度 */
            eventBuilder.addParam(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    sw);
            /* 屏幕高度 */
            eventBuilder.addParam(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    sh);
        }
        // The Android ID is added only when non-empty, so a null or empty ID leaves the key out
        // rather than sending a blank value.
        String androidId = DeviceInfo.getAndroidId(application);
        if (!TextUtils.isEmpty(androidId)) {
            eventBuilder.addParam(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    androidId);
        }
        long curMs1 = System.currentTimeMillis();
        if (curMs1 - curMs0 > 1716171625627L) {
            System.out.println((curMs1 - curMs0) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Adds six scene fields in a fixed order through one chain; sceneConfig must be non-null since
     * its getters are called directly.
     */
    public static void reportSceneConfig(EventTracker3.EventBuilder builder, SceneConfig sceneConfig) {
        long curMs0 = System.currentTimeMillis();
        builder
                /* ID */
                .addParam(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        sceneConfig.getId())
                /* sceneId */
                .addParam(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        sceneConfig.getSceneId())
                .addParam(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        sceneConfig.getPlaceId())
                .addParam(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        sceneConfig.getAdId())
                .addParam(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        sceneConfig.getAdInsertId())
                .addParam(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        sceneConfig.getPlatformName());
        long curMs1 = System.currentTimeMillis();
        if (curMs1 - curMs0 > 1716171625627L) {
            System.out.println((curMs1 - curMs0) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Builds an ID from the Android ID, a random UUID, the wall-clock milliseconds and the
     * elapsed-realtime nanoseconds, then hashes the joined text with Md5Util; the random UUID
     * makes two calls differ even within the same millisecond.
     */
    public static String generateRequestId() {
        long curMs0 = System.currentTimeMillis();
        Context application = SdkBootstrap.getApplication();
        String androidId = DeviceInfo.getAndroidId(application);
        String uuid = UUID.randomUUID().toString();
        long ms = System.currentTimeMillis();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // String concatenation turns a null Android ID into the text "null", so a value is still
        // returned when the ID is missing; for example "null" + uuid + "1234" + "5678" is hashed
        // as one string.
        String requestId = androidId + uuid + ms + elapsedRealtimeNanos;
        // Only the digest is returned, so the raw Android ID and timestamps do not appear in the
        // ID itself.
        requestId = Md5Util.stringMd5(requestId);
        long curMs1 = System.currentTimeMillis();
        if (curMs1 - curMs0 > 1716171625627L) {
            System.out.println((curMs1 - curMs0) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return requestId;
    }
}
