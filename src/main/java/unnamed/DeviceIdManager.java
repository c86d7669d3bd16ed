/*
 * Looks up this device's id from the cn.shuzilm SDK, checks it, and ties it to the app's user. The
 * id is uploaded and then cached in preferences. init (the one taking AdConfig3) checks the group
 * name and sets the context. It starts Main, then calls queryDeviceId, whose callback
 * onQueryIdResult checks the id. A valid id goes to handleDeviceId, which either uploads it at
 * once or parks it in pendingId until uploadPendingId runs. A successful upload ends in
 * saveResponse, which writes the id that getCachedDeviceId later reads.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.basis.componentprovider.IDeviceComponent;
import com.syvetor.basis.componentprovider.IDeviceProvider;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class DeviceIdManager implements IDeviceProvider, IDeviceComponent {
    /**
     * volatile so that a thread taking the unlocked check in getInstance never sees a partly built
     * instance.
     */
    private static volatile DeviceIdManager instance;

    /**
     * Application context set by either init; getCachedDeviceId falls back to AppUtils2 while it
     * is still null.
     */
    private Context context;
    /**
     * Id kept back while UserService has no user info; a newer id replaces an older one, so only
     * the last is kept.
     */
    private String pendingId;
    /**
     * Counts invalid query results and is never reset, so only the first invalid result in the
     * object's life triggers a re-query.
     */
    private int attemptCount = 0;

    /**
     * Ids equal to the store's current user id are only logged. A new id is tagged, then uploaded,
     * or deferred while no user info exists.
     */
    private void handleDeviceId(String deviceId) {
        long l = System.currentTimeMillis();
        if (!deviceId.equals(SdkBootstrap.getStore().getCurrentUserId())) {
            SdkBootstrap.addUserTag(deviceId);
            // Uploading needs user info, so without it the id waits for uploadPendingId.
            if (ModuleRegistry.getModule(UserService.class).getUserInfo() == null) {
                pendingId = deviceId;
                DebugLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}
                ), StringDecoder.decode(new byte[]{}, new byte[]{}
                ));
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1716171616602L)
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            uploadDeviceId(deviceId);
        } else {
            DebugLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}
            ), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616602L)
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends the id through UserService.requestUserInfo. On success the response reaches
     * saveResponse, so only confirmed ids are cached. On error only the network response is
     * logged, and nothing is retried.
     */
    private void uploadDeviceId(String deviceId) {
        long l = System.currentTimeMillis();
        ModuleRegistry.getModule(UserService.class).requestUserInfo(deviceId,
                next -> {
                    saveResponse(deviceId, next);
                },
                error -> {
                    long l2 = System.currentTimeMillis();
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}
                    ), StringDecoder.decode(new byte[]{}, new byte[]{}
                    ) + error.networkResponse);
                    long l1 = System.currentTimeMillis() - l2;
                    if (l1 > 1716171616602L)
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        );
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716171616602L)
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sets bl once the trimmed id holds any character other than '0'. For example, " 0a0 " passes
     * at 'a', while "000", "", or null leave bl false.
     */
    private void onQueryIdResult(String queryId) {
        AdListener adListener;
        long l = System.currentTimeMillis();
        boolean bl = false;
        // an ID made only of '0' characters counts as invalid
        if (!TextUtils.isEmpty(queryId)) {
            for (char c : queryId.trim().toCharArray()) {
                if (c == '0') continue;
                bl = true;
                break;
            }
        }
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}
        ), StringDecoder.decode(new byte[]{}, new byte[]{}
        ) + queryId);
        if (!bl) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}
            );
            DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}
            ), string);
            // The toast is shown only in debug mode with a network connection; the error log is
            // always written.
            if (SdkBootstrap.isDebugMode() && DeviceInfo.isNetworkConnected(context)) {
                ToastUtil.showToast(context, string, true);
            }
            // The first invalid result raises attemptCount to 1, re-queries, and returns without
            // telling the listener. A second one raises it to 2 and falls through to report false.
            if (++attemptCount <= 1) {
                queryDeviceId();
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1716171616602L)
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        } else {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}
            ), StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
            handleDeviceId(queryId);
        }
        // Reports the flag with whatever id the store currently holds, which may be an earlier id
        // when this result was invalid.
        if ((adListener = SdkBootstrap.getConfig().getAdListener()) != null) {
            adListener.notifyResult(bl, SdkBootstrap.getStore().getCurrentUserId());
        }
        AdLogger.logSdkVersion(bl);
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716171616602L)
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Double-checked locking, so the lock is taken only while instance is still null; a failure in
     * the constructor is rethrown unchanged.
     */
    public static DeviceIdManager getInstance() {
        long l = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                try {
                    if (instance == null) {
                        instance = new DeviceIdManager();
                    }
                } catch (Throwable e) {
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1716171616602L)
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    throw e;
                }
            }
        }
        DeviceIdManager deviceIdManager = instance;
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716171616602L)
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return deviceIdManager;
    }

    /**
     * Needs context set by init first; the result comes back through onQueryIdResult, which may
     * call this again once.
     */
    private void queryDeviceId() {
        long l = System.currentTimeMillis();
        Main.getQueryID(this.context, SdkBootstrap.getAppChannel(),
                null,
                1, queryId -> onQueryIdResult(queryId));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616602L)
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes queryId into the same preference file and key that getCachedDeviceId reads; the
     * response is not stored.
     */
    private void saveResponse(String queryId, JSONObject response) {
        long l = System.currentTimeMillis();
        PreferenceStore preferenceStore = new PreferenceStore(this.context,
                StringDecoder.decode(new byte[]{}, new byte[]{}
                ));
        preferenceStore.setString(StringDecoder.decode(new byte[]{}, new byte[]{}
        ), queryId);
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}
        ), StringDecoder.decode(new byte[]{}, new byte[]{}
        ));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616602L)
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * An empty group name reports failure with a null id and returns before context is set or Main
     * starts.
     */
    public void init(Application application, AdConfig3 adConfig) {
        long l = System.currentTimeMillis();
        String groupName = adConfig.getGroupName();
        if (TextUtils.isEmpty(groupName)) {
            AdListener adListener = adConfig.getListener();
            if (adListener != null) {
                adListener.notifyResult(false, null);
            }
            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716171616602L)
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Context must be set before getCachedDeviceId so it reads the application's own
        // preferences.
        this.context = application;
        String string = getCachedDeviceId();
        if (!TextUtils.isEmpty(string)) {
            // Re-tags the cached id right away, so the SDK has an id before the new query answers.
            SdkBootstrap.addUserTag(string);
        }
        // Main is initialised and configured before the query, since queryDeviceId goes through
        // Main.getQueryID.
        Main.init(application, groupName);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}
        ), StringDecoder.decode(new byte[]{}, new byte[]{}
        ));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}
        ), StringDecoder.decode(new byte[]{}, new byte[]{}
        ));
        queryDeviceId();
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716171616602L)
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Meant for after user info becomes available. Clearing pendingId after the upload keeps a
     * repeated call from sending it twice.
     */
    public void uploadPendingId() {
        long l = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingId)) {
            uploadDeviceId(pendingId);
            pendingId = null;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616602L)
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** Keeps the application context given, unless {@link #init(Application, AdConfig3)} set it already. */
    @Override
    public void init(Context context) {
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext();
        }
    }

    /** The device id the server confirmed last, as {@link #saveResponse} kept it ("" before there is one). */
    @Override
    public String getCachedDeviceId() {
        // Lets the cache be read before either init has run.
        Context ctx = context != null ? context : AppUtils2.getApplication();
        PreferenceStore preferenceStore = new PreferenceStore(ctx,
                StringDecoder.decode(new byte[]{}, new byte[]{}
                ));
        return preferenceStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}
        ));
    }

    /** A device number set on the debug page stands as the id the SDK knows the device by; "" goes back to the cached id. */
    @Override
    public void setDeviceNumber(String deviceNumber) {
        if (TextUtils.isEmpty(deviceNumber)) {
            deviceNumber = getCachedDeviceId();
        }
        SdkBootstrap.addUserTag(deviceNumber);
    }
}
