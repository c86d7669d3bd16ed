/*
 * Gathers device and app properties into an immutable map, then builds analytics events and
 * requests and hands them to AdRequestManager2, with a cached JSON config layered into each event.
 * The public send methods all end in dispatchRequest, which asks PrivacyPolicyManager first: when
 * isPrivacyAgreed returns true the call is stored in pendingRequests instead of sent, and
 * flushPending later refreshes channelId and deviceInfo and replays the stored calls in order. The
 * config cache in jsonStore is read and written only inside blocks synchronized on jsonStore,
 * while dateStore supplies a stored date string that is compared with today's. Most methods time
 * themselves and print the elapsed milliseconds only when it exceeds a fixed constant.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceAnalytics {
    /**
     * Tag passed to DebugLog when the app's package info cannot be read in collectDeviceInfo.
     */
    private static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});

    public interface EventKeys {
        public static final String keyFirst = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String keySecond = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String keyThird = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Holder idiom: the single instance is built when this class is first initialized, on the
     * first loadInstance call, so the constructor reads the privacy state at that moment and not
     * at app start.
     */
    public static class InstanceHolder {
        private static final DeviceAnalytics instance = new DeviceAnalytics();

        private InstanceHolder() {
        }

        public static DeviceAnalytics loadInstance() {
            long s = System.currentTimeMillis();

            DeviceAnalytics analytics = instance;

            long e = System.currentTimeMillis() - s;

            // Elapsed milliseconds are printed only when they exceed this fixed constant; the same
            // check closes most methods below.
            if (e > 1716171616610L) {
                System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return analytics;
        }
    }

    /**
     * Inner, non-static class, so each entry also holds its DeviceAnalytics; it keeps the
     * arguments of a deferred dispatchRequest call, and payload is held by reference, so later
     * changes to the caller's JSONObject show up when flushPending replays it.
     */
    public class QueuedEvent {
        public String action;
        public String key;
        public JSONObject payload;

        public QueuedEvent(String action, String key, JSONObject payload) {
            super();
            this.action = action;
            this.key = key;
            this.payload = payload;
        }
    }

    /**
     * Either queues the call or builds and sends it; only the second branch uses deviceInfo,
     * jsonStore and dateStore.
     */
    private void dispatchRequest(String action, String key, JSONObject data,
            Callbacks.SuccessListener<JSONObject> listener,
            Callbacks.ErrorListener errorListener) {

	long s = System.currentTimeMillis();

	// Queued calls keep only action, key and data; listener and errorListener are not stored, so a
	// replayed call goes out through sendEvent with null callbacks.
	if (PrivacyPolicyManager.getInstance().isPrivacyAgreed()) {
	    queueRequest(action, key, data);
	    long e = System.currentTimeMillis() - s;
	    if (e > 1716171616610L) {
		System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
	    }
	    return;
	}
        try {
            if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(action)) {

                // The event is layered in this order: a copy of deviceInfo, then the cached
                // config, then the caller's data. deviceInfo must already be filled by the
                // constructor or flushPending.
                JSONObject adsObject = new JSONObject(deviceInfo);

                // Same lock as the cache methods, so the config is not read while another thread
                // is rewriting it.
                synchronized (this.jsonStore) {
                    DeviceInfoUtils.copyJsonObject(jsonStore.getConfig(), adsObject);
                }

                DeviceInfoUtils.copyJsonObject(data, adsObject);
                String networkType = NetworkTypeDescriber
                        .describeNetworkType(SdkBootstrap.getApplication());
                // A boolean saying whether the network type equals one particular value is stored
                // next to the raw type put on the following line.
                adsObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        networkType.equals(StringDecoder.decode(new byte[] {}, new byte[] {})));
                adsObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), networkType);
                long now = System.currentTimeMillis();
                // The current time is checked against the date held in dateStore; see isSameDay.
                adsObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), this.isSameDay(now));

                // When the built event carries this field and deviceInfo has it too, the
                // deviceInfo value is written back, so it replaces whatever config or data put
                // there.
                if (adsObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))
                        && deviceInfo.containsKey(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    adsObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            deviceInfo.get(StringDecoder.decode(new byte[] {}, new byte[] {})));
                }

                AdRequestManager2.getInstance().sendEvent(key, adsObject);
            } else {
                // Other actions send only a copy of the caller's data, without device info or
                // config; an action matching neither branch below sends nothing.
                JSONObject iTJsonObject = new JSONObject();

                DeviceInfoUtils.copyJsonObject(data, iTJsonObject);

                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(action)) {
                    AdRequestManager2.getInstance().postRequest(iTJsonObject, listener, errorListener);
                } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(action)) {
                    AdRequestManager2.getInstance().sendRequest(iTJsonObject, listener, errorListener);
                }
            }
        } catch (JSONException e) {
            // A failed put leaves the event unsent; the error is only printed.
            e.printStackTrace();
        }
	long e = System.currentTimeMillis() - s;
	if (e > 1716171616610L) {
	    System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
    }

    /**
     * Each risky lookup has its own try block, so a failure in one section drops only that
     * section's entries; the result is wrapped read-only before return.
     */
    private Map<String, Object> collectDeviceInfo() {
	long s = System.currentTimeMillis();
        Map<String, Object> adsMap = new HashMap<String, Object>();

        adsMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}));

        try {
            // Any exception here, such as a missing module, leaves out the SDK version entries and
            // the rest continues.
            SdkInfo sdkInfo = ModuleRegistry.getModule(SdkInfo.class);

            adsMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sdkInfo.getSDKVersionName());
            adsMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sdkInfo.getSDKVersionCode());
            adsMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sdkInfo.getSDKVersionCode());
        } catch (Exception ignored) {
        }

        String osKey = StringDecoder.decode(new byte[] {}, new byte[] {});
        String os = Build.VERSION.RELEASE;
        // Build.VERSION.RELEASE can be null; a fixed fallback string is stored then.
        adsMap.put(osKey, os == null ? StringDecoder.decode(new byte[] {}, new byte[] {}) : os);
        adsMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DeviceInfoUtils.getBrandName());
        String deviceModel = Build.MODEL;
        // A null or empty model gets a fallback string; otherwise surrounding whitespace is
        // trimmed.
        if (TextUtils.isEmpty(deviceModel)) {
            adsMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            adsMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), deviceModel.trim());
        }
        try {
            // getPackageInfo throws if the package is not found; the catch logs it and the app
            // version entry is simply absent.
            PackageInfo pi = SdkBootstrap.getApplication().getPackageManager().getPackageInfo(SdkBootstrap.getApplication().getPackageName(), 0);
            adsMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), pi.versionName);
        } catch (Exception e) {
            DebugLog.error(logTag,
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            DebugLog.logThrowable(logTag, e);
        }

        // Starting values come from DisplayMetrics, which may leave out system bars; on API 17 and
        // up they are replaced by getRealSize.
        DisplayMetrics metrics = SdkBootstrap.getApplication().getResources().getDisplayMetrics();
        int unRotWidth = metrics.widthPixels;
        int unRotHeight = metrics.heightPixels;

        try {
            WindowManager wm = (WindowManager) SdkBootstrap.getApplication().getSystemService(
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            Display display = wm.getDefaultDisplay();
            // The rotation and both sizes go to two DeviceInfoUtils helpers whose results fill the
            // two screen entries below.
            int rotation = display.getRotation();

            // Since API 17 you can get the real resolution for the display
            if (Build.VERSION.SDK_INT >= 17) {
                Point size = new Point();
                display.getRealSize(size);
                unRotWidth = size.x;
                unRotHeight = size.y;
            }

            adsMap.put(StringDecoder.decode(new byte[] {
		21, 65, 82, 67, 87, 81, 95, 106, 79, 94, 85, 70, 89
            }, new byte[] {}), DeviceInfoUtils.selectUnlessMode(rotation, unRotWidth, unRotHeight));
            adsMap.put(StringDecoder.decode(new byte[] {
	        21, 65, 82, 67, 87, 81, 95, 106, 80, 82, 88, 85, 89, 69
	    }, new byte[] {}), DeviceInfoUtils.selectByMode(rotation, unRotWidth, unRotHeight));
        } catch (Exception e) {
            // If the window service or display fails, the unadjusted width and height are stored
            // under separate keys instead.
            adsMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), unRotWidth);
            adsMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), unRotHeight);
        }
        // channelId is set before collectDeviceInfo in both the constructor and flushPending, so
        // it is current when read here; an empty value adds no entry.
        if (!TextUtils.isEmpty(channelId)) {
            adsMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), channelId);
        }

        // Read-only so the shared map cannot be changed later; dispatchRequest copies it into a
        // new JSONObject.
        Map<String, Object> returnMap = Collections.unmodifiableMap(adsMap);
	long e = System.currentTimeMillis() - s;
	if (e > 1716171616610L) {
	    System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
        return returnMap;
    }

    /**
     * Returns true when no date is stored; otherwise formats the given time with the pattern and
     * compares the strings, so true only when both render to the same text.
     */
    private boolean isSameDay(long date) {
	long s = System.currentTimeMillis();
        String storedDate = dateStore.getStoredValue();

        if (TextUtils.isEmpty(storedDate)) {
	    long e = System.currentTimeMillis() - s;
	    if (e > 1716171616610L) {
		System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
	    }
            return true;
        }

        // Created on first use and reused on later calls.
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}), Locale.getDefault());
        }

        boolean ret = storedDate.equals(dateFormat.format(date));
	long e = System.currentTimeMillis() - s;
	if (e > 1716171616610L) {
	    System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
        return ret;
    }

    private SimpleDateFormat dateFormat;
    private String channelId = null;

    /**
     * Null until the constructor or flushPending calls collectDeviceInfo.
     */
    private Map<String, Object> deviceInfo;

    /**
     * Always passes null callbacks, so responses to these events are not observed.
     */
    private void sendEvent(String action, String key, JSONObject data) {
	long s = System.currentTimeMillis();
	dispatchRequest(action, key, data, null, null);
	long e = System.currentTimeMillis() - s;
	if (e > 1716171616610L) {
	    System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
    }

    // --- 单例模式 ---
    public static DeviceAnalytics getInstance() {
	long s = System.currentTimeMillis();
        DeviceAnalytics obj = InstanceHolder.loadInstance();
	long e = System.currentTimeMillis() - s;
	if (e > 1716171616610L) {
	    System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
        return obj;
    }

    // --- 缓存相关 ---
    private final AdConfigStore jsonStore;

    /** 日期相关 */
    private final KeyValueStore dateStore;

    /**
     * Created lazily by queueRequest; null means nothing has been queued yet.
     */
    private List<QueuedEvent> pendingRequests;

    /**
     * 缓存请求
     */
    private void queueRequest(final String action, final String key,
            final JSONObject data) {

	long s = System.currentTimeMillis();
        if (pendingRequests == null) {
            pendingRequests = new ArrayList<QueuedEvent>();
        }
        synchronized (pendingRequests) {
            pendingRequests.add(new QueuedEvent(action, key, data));
        }

	long e = System.currentTimeMillis() - s;
	if (e > 1716171616610L) {
	    System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
    }

    /**
     * Sends the event with an empty payload, so only device info and config fill it.
     */
    public void recordEvent(String key) {
	long s = System.currentTimeMillis();
        sendEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), key, new JSONObject());
	long e = System.currentTimeMillis() - s;
	if (e > 1716171616610L) {
	    System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
    }

    /**
     * The lock covers only the read; the returned object is used by the caller after it is
     * released.
     */
    public JSONObject getCache() {
	long s = System.currentTimeMillis();
	JSONObject o = null;
        synchronized (this.jsonStore) {
            o = jsonStore.getConfig();
        }
	long e = System.currentTimeMillis() - s;
	if (e > 1716171616610L) {
	    System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
        return o;
    }

    /**
     * Read, remove and save happen under one lock, so a concurrent merge or clear cannot be lost
     * between the read and the save.
     */
    public void removeFromCache(String key) {
	long s = System.currentTimeMillis();
        synchronized (this.jsonStore) {
            JSONObject cache = jsonStore.getConfig();
            cache.remove(key);
            jsonStore.saveConfig(cache);
        }
	long e = System.currentTimeMillis() - s;
	if (e > 1716171616610L) {
	    System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
    }

    /**
     * Replaces the whole stored config with an empty object.
     */
    public void clearCache() {
	long s = System.currentTimeMillis();
        synchronized (this.jsonStore) {
            jsonStore.saveConfig(new JSONObject());
        }
	long e = System.currentTimeMillis() - s;
	if (e > 1716171616610L) {
	    System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
    }

    public void recordEventWithData(String key, JSONObject data) {
	long s = System.currentTimeMillis();
        sendEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), key, data);
	long e = System.currentTimeMillis() - s;
	if (e > 1716171616610L) {
	    System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
    }

    /**
     * A null argument changes nothing; otherwise new keys are merged into the stored config,
     * matching keys without regard to case, then saved.
     */
    public void mergeIntoCache(JSONObject newData) {
	long s = System.currentTimeMillis();
        if (newData == null) {
	    long e = System.currentTimeMillis() - s;
	    if (e > 1716171616610L) {
		System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
	    }
            return;
        }

        synchronized (this.jsonStore) {
            JSONObject cache = jsonStore.getConfig();
            DeviceInfoUtils.mergeJsonIgnoreCase(newData, cache);
            jsonStore.saveConfig(cache);
        }
	long e = System.currentTimeMillis() - s;
	if (e > 1716171616610L) {
	    System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
    }

    /**
     * With isInit true nothing happens. Otherwise channelId and deviceInfo are refreshed first,
     * since replayed events need them, then queued calls are resent in insertion order and the
     * queue is emptied.
     */
    public void flushPending(boolean isInit) {
	long s = System.currentTimeMillis();

        if (isInit) {
	    long e = System.currentTimeMillis() - s;
	    if (e > 1716171616610L) {
		System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
	    }
            return;
        }

        channelId = DeviceInfo.getAndroidId(SdkBootstrap.getApplication());
        deviceInfo = collectDeviceInfo();

        if (pendingRequests != null) {
            synchronized (pendingRequests) {
                for (QueuedEvent e : pendingRequests) {
                    sendEvent(e.action, e.key, e.payload);
                }
                pendingRequests.clear();
            }
        }

	long e = System.currentTimeMillis() - s;
	if (e > 1716171616610L) {
	    System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
    }

    /**
     * The only entry point that passes callbacks through; the key is null.
     */
    public void sendWithCallback(JSONObject data,
            Callbacks.SuccessListener<JSONObject> listener,
            Callbacks.ErrorListener errorListener) {
	long s = System.currentTimeMillis();
        dispatchRequest(StringDecoder.decode(new byte[] {}, new byte[] {}), null, data, listener, errorListener);
	long e = System.currentTimeMillis() - s;
	if (e > 1716171616610L) {
	    System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
    }

    /**
     * Sends the caller's data with a null key and no callbacks.
     */
    public void sendData(JSONObject data) {
	long s = System.currentTimeMillis();
        sendEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), null, data);
	long e = System.currentTimeMillis() - s;
	if (e > 1716171616610L) {
	    System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
    }

    /**
     * When privacy is not yet agreed, device info is gathered at once; otherwise deviceInfo stays
     * null until flushPending runs.
     */
    private DeviceAnalytics() {

        if (!PrivacyPolicyManager.getInstance().isPrivacyAgreed()) {
            channelId = DeviceInfo
                    .getAndroidId(SdkBootstrap.getApplication());
            deviceInfo = collectDeviceInfo();
        }
        jsonStore = new AdConfigStore();
        dateStore = new KeyValueStore();
    }
}
