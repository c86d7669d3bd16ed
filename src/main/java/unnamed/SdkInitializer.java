/*
 * Connects the TTAdSdk ad platform to the app's ad controller framework. initialize reads an app
 * id from the config, builds a TTAdConfig, calls TTAdSdk.init and then TTAdSdk.start, and reports
 * the outcome through InitCallback listeners. A compare-and-set on initStarted lets only one
 * attempt run at a time: callers arriving meanwhile are queued in pendingListeners or answered at
 * once, and notifyListeners answers the direct caller, drains the queue and clears the flag.
 * SdkController supplies the privacy answers the SDK asks for, reportState pushes a JSON switch to
 * the SDK, and onActivityStart may ask for missing runtime permissions.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class SdkInitializer extends AdBaseController {

    /**
     * Callbacks that called initialize while another attempt was in flight. Being a HashSet, the
     * same callback object registered twice is answered once. Every access synchronizes on the set
     * itself, and notifyListeners empties it after each outcome.
     */
    private final Set<InitCallback> pendingListeners = new HashSet<>();
    /**
     * True from the moment initialize wins its compare-and-set until notifyListeners runs, on
     * success or failure. Once an attempt ends, a later initialize call performs a full new init
     * rather than queueing.
     */
    private final AtomicBoolean initStarted = new AtomicBoolean(false); 

    /**
     * 请求关键权限
     *
     * @param activity 当前的Activity
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestRequiredPermissions(Activity activity) {
        long start = System.currentTimeMillis();
        List<String> permissions = new ArrayList<>();
        // Each of the four checks adds its permission only when it is not yet granted, so the
        // request below asks only for what is missing. checkSelfPermission exists only from API
        // 23, which is why the caller checks Build.VERSION.SDK_INT first.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With everything granted no request is made. Otherwise one request carries all missing
        // permissions, and its result reaches the activity's onRequestPermissionsResult with
        // request code 0x401 (1025).
        if (permissions.size() > 0) { //动态申请权限
            String[] mPermissionList = new String[permissions.size()];
            permissions.toArray(mPermissionList);
            activity.requestPermissions(mPermissionList, 0x401);
        }

        // Timing pattern used throughout the class: the elapsed cost is printed only when it
        // exceeds the constant in the comparison.
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616729L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Sets the CSJ SDK up for the app under its name, as the main page does when it starts. */
    public static final class Builder {
        /**
         * Kept so build can pass it both to TTAdSdk.init and to the SdkController, which stores
         * its application context.
         */
        private final Application application;
        private String name;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        /** Inits the SDK with the app's name and privacy controller; the initializer built is started by its caller. */
        public SdkInitializer build() {
            // If setName was never called, name is null when it reaches appName. This config sets
            // no app id, and the SdkInitializer returned starts with initStarted false, so
            // building does not count as a run of initialize.
            TTAdConfig config = new TTAdConfig.Builder()
                    .appName(name)
                    .useTextureView(true)
                    .supportMultiProcess(true)
                    .customController(new SdkController(application))
                    .build();
            TTAdSdk.init(application, config);
            return new SdkInitializer();
        }
    }

    /**
     * Static bridge the TTAdSdk.start callbacks use to reach notifyListeners on the enclosing
     * instance; it adds only timing around that call.
     */
    public static void notifyCallback(SdkInitializer toutiaoInitializer, boolean b, String typeStr, InitCallback callback) {
        long start = System.currentTimeMillis();
        toutiaoInitializer.notifyListeners(b, typeStr, callback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616729L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置开关
     *
     * @param allowed
     */
    @Override
    public void reportState(boolean allowed) {
        // Wraps the switch as a JSON string in the config's data field and hands it to
        // TTAdSdk.updateAdConfig. The warning logs the source name followed by the new value.
        long start = System.currentTimeMillis();
        String configJson = buildConfigJson(allowed);
        TTAdConfig config = new TTAdConfig.Builder()
                .data(configJson)
                .build();

        TTAdSdk.updateAdConfig(config);
        Logger.warn(null, getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616729L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据开关生成传给SDK的配置json数组
     */
    private String buildConfigJson(boolean localInfoOpt) {
        long start = System.currentTimeMillis();
        JSONArray names = new JSONArray();
        try {
            // One object with two fixed keys goes into the array. Only the second value depends on
            // localInfoOpt, with true and false selecting two different constant strings.
            JSONObject name1 = new JSONObject();
            name1.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            name1.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    localInfoOpt ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The object is added only after both puts succeed, so if either throws, the method
            // returns the empty array "[]" rather than a half-filled entry.
            names.put(name1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String retString = names.toString();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616729L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retString;
    }

    /**
     * 通知监听器回调
     *
     * @param result
     * @param msg
     */
    private void notifyListeners(boolean result, String msg, final InitCallback initCallback) {
        long start = System.currentTimeMillis();
        // Cleared before any callback runs, so a callback that calls initialize again starts a
        // fresh attempt instead of being queued.
        initStarted.set(false);
        // The direct caller is answered first and outside the lock. Queued callbacks follow under
        // the lock in HashSet order, which is unspecified, and the set is then cleared so each
        // queued callback hears one outcome.
        if (initCallback != null) {
            initCallback.onResult(result, msg);
        }
        try {
            synchronized (pendingListeners) {
                if (pendingListeners.size() > 0) {
                    for (InitCallback callback : pendingListeners) {
                        callback.onResult(result, msg);
                    }
                    pendingListeners.clear();
                }
            }
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171616729L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Privacy answers the SDK reads through TTCustomController. alist and isCanUsePhoneState
     * return false with no check, while the IMEI and OAID getters hand over values obtained
     * elsewhere in the app.
     */
    public static final class SdkController extends TTCustomController {

        /**
         * Always the application context, set in the constructor, so the controller keeps no
         * Activity reference.
         */
        private Context context;

        @Override
        public boolean alist() {
            long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171616729L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * @return 返回设备IMEI
         */
        @Override
        public String getDevImei() {
            long start = System.currentTimeMillis();
            // Delegates to DeviceId.getImei with the stored application context and returns its
            // result to the SDK as is.
            String deviceId = DeviceId.getImei(context);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171616729L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return deviceId;
        }

        /**
         * @return 返回OAID
         */
        @Override
        public String getDevOaid() {
            long start = System.currentTimeMillis();
            // Read from the store held by SdkBootstrap at the moment the SDK asks, so the SDK sees
            // whatever OAID is stored at that time.
            String oaid = SdkBootstrap.getStore().getOaid();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171616729L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return oaid;
        }

        /**
         * 是否允许sdk使用手机状态
         *
         * @return
         */
        @Override
        public boolean isCanUsePhoneState() {
            long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171616729L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Private, so only SdkInitializer code creates controllers: initialize and Builder.build
         * each make a fresh one.
         */
        private SdkController(Context context) {
            this.context = context.getApplicationContext();
        }
    }
    
	/**
     * 通知当前activity即将显示
     * @param activity
     */
    @Override
    public void onActivityStart(Activity activity) {
        long start = System.currentTimeMillis();
        // Base handling runs first. enabled is cleared whether or not permissions were requested,
        // so the request happens only on a start while enabled is true on API 23 or above. Below
        // API 23 the chance is spent without a request.
        super.onActivityStart(activity);
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestRequiredPermissions(activity);
        }
        enabled = false;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616729L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doInit(Context context, AdConfig3 config) {
        long start = System.currentTimeMillis();
        Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passes no callback, so only listeners already queued learn the outcome of this attempt.
        initialize(context, config, null);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616729L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否支持该类型的广告
     *
     * @param type
     * @return
     */
    @Override
    public boolean isSupportedType(int type) {
        long start = System.currentTimeMillis();
        // Only types 2 and 5 are accepted. For example, type 5 passes here but canLoadType rejects
        // it, while types 4, 6, 8 and 12 load but are not reported as supported.
        boolean ret = type == 2 || type == 5;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616729L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616729L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true unconditionally, before and after initialization.
        return true;
    }

    @Override
    public String getSourceName() {
        long start = System.currentTimeMillis();
        // This name prefixes the warning logged by reportState.
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616729L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 是否可以加载该类型的广告
     *
     * @return
     */
    @Override
    public boolean canLoadType(int type) {
        long start = System.currentTimeMillis();
        // Exactly five type values can load: 2, 4, 6, 8 and 12. Any other value, including 0 or
        // negatives, returns false.
        boolean ret = type == 2 || type == 4
                || type == 6 || type == 8
                || type == 12;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616729L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 初始化媒体的广告SDK
     */
    @Override
    public void initialize(final Context ctx, final AdConfig3 config, final InitCallback initCallback) {
        long start = System.currentTimeMillis();
        // Only the caller that flips initStarted from false to true performs the init. Any other
        // caller with a callback is queued when isRunning() is false, or answered with true at
        // once when it is true. A caller without a callback just returns.
        if (!initStarted.compareAndSet(false, true)) { //原子操作
            if (initCallback != null) {
                if (!isRunning()) {
                    synchronized (pendingListeners) {
                        pendingListeners.add(initCallback);
                    }
                    Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    initCallback.onResult(true, null);
                    Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171616729L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        //获取appid
        String typeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        // A non-empty adCode wins; otherwise the first id listed under the platform key is used.
        // For example, adCode "" with ids ["a", "b"] gives "a". A null or empty list leaves appId
        // empty.
        String appId = config.adCode();
        if (TextUtils.isEmpty(appId)) {
            List<String> ads = config.getPlatformIds(typeStr);
            if (ads != null && ads.size() > 0) {
                appId = ads.get(0);  //取第一个作为appId
            }
        }
        // With no id the attempt ends at once: listeners hear false with an error message, and
        // notifyListeners resets initStarted so a later call may retry.
        if (TextUtils.isEmpty(appId)) {
            //缺失appId
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyListeners(false, StringDecoder.decode(new byte[]{}, new byte[]{}), initCallback);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171616729L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //调用头条初始化
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) //使用TextureView控件播放视频
                .appName(config.getSlotKey())
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(config.isDebugMode()) //是否开启调试日志
                .directDownloadNetworkType(4, 3, 5, 2) //允许直接下载的网络状态集合
                .supportMultiProcess(true);//是否支持多进程，true支持;
        //隐私配置
        builder.customController(new SdkController(ctx));

        // 初始化头条广告sdk
        TTAdSdk.init(ctx, builder.build());

        // 启动sdk
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                long start = System.currentTimeMillis();
                // The base start() is called before any listener hears true, so listeners see the
                // controller after it has been started.
                SdkInitializer.this.start();
                Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyCallback(SdkInitializer.this, true, null, initCallback);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716171616728L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void fail(int i, String s) {
                long start = System.currentTimeMillis();
                // The SDK's error code and message are formatted into one string with the fixed
                // Locale.CHINA, logged, and passed to the direct caller and every queued listener
                // as the failure message.
                String err = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), i, s);
                Logger.error(null, err);
                notifyCallback(SdkInitializer.this, false, err, initCallback);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716171616728L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616729L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
