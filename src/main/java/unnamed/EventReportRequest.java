/*
 * Reports ad events and a snapshot of the device environment to a server through JSON requests.
 * Every public method builds its URL with getUrl, which joins the host from DeviceInfoHelper, the
 * name from getFunName and a decoded sub-path. Each one then fills a JSONObject under decoded keys
 * and sends it with method code 1. reportEvent and reportEventId handle replies in their own
 * callbacks, while postRequest passes the caller's listeners through unchanged. Exceptions thrown
 * while building a request are printed and swallowed, so callers see no error and no callback runs
 * in that case.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventReportRequest extends BaseApiClient2 {
    public EventReportRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        // The name is decoded on every call rather than cached, and getUrl calls this method each
        // time a URL is built.
        String funName = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
        );
        long elapsed = System.currentTimeMillis() - startTime;
        // As in every method of this class, the timing check only prints when the elapsed
        // milliseconds exceed the fixed constant; it never changes the returned value.
        if (elapsed > 1716171616482L) {
            System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    ));
        }
        return funName;
    }

    @Override
    public String getUrl(String funName) {
        long startTime = System.currentTimeMillis();
        // The argument is the endpoint-specific part placed after this class's function name, so
        // each report method picks its endpoint only by the decoded string it passes.
        String url = DeviceInfoHelper.buildUrl(DeviceInfoHelper.getHost(), getFunName(), funName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616482L) {
            System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    ));
        }
        return url;
    }

    public void reportEvent(final int eventId, final String eventName) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ));
        try {
            // The body holds exactly two fields, the numeric event id and the event name, each
            // under its own decoded key; org.json drops the name entry when the name is null.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), eventId);
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), eventName);
            requestBuilder().url(url).json(jsonObject).onSuccess(response -> {
                long callbackStart = System.currentTimeMillis();
                DebugLog.debugChunked(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    ),
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + eventId +
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + eventName +
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                // A successful reply is logged to AdLogger with the fourth argument true; the
                // error path below passes false, so that flag alone tells the two outcomes apart.
                AdLogger.logAdInfo(eventId, eventName, false, true);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716171616482L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                            ));
                }
            }).onError(error -> {
                // Network or server failures arrive here rather than in the catch block, which
                // only sees exceptions raised while the JSON or request is being built.
                long callbackStart = System.currentTimeMillis();
                DebugLog.debugChunked(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    ),
                        StringDecoder.decode(new byte[] {}, new byte[] {}) +
                        error.getMessage());
                AdLogger.logAdInfo(eventId, eventName, false, false);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716171616482L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                            ));
                }
            }).method(1).build().send();
        } catch (Exception e) {
            // Printing the trace is the only handling; the timing check below still runs and the
            // method returns normally.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616482L) {
            System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    ));
        }
    }

    /**
     * Same flow as reportEvent with a body holding only the event id, but neither callback writes
     * to AdLogger; outcomes appear only in debug logs.
     */
    public void reportEventId(final int eventId) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), eventId);
            requestBuilder()
                    .url(url)
                    .json(jsonObject)
                    .onSuccess(response -> {
                        long callbackStart = System.currentTimeMillis();
                        DebugLog.debugChunked(StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                            ), StringDecoder.decode(new byte[] {}, new byte[] {}));
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1716171616482L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(
                                        new byte[] {},
                                        new byte[] {}
                                    ));
                        }
                    })
                    .onError(error -> {
                        long callbackStart = System.currentTimeMillis();
                        DebugLog.debugChunked(StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                            ),
                            StringDecoder.decode(new byte[] {}, new byte[] {}) +
                            error.getMessage());
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1716171616482L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(
                                        new byte[] {},
                                        new byte[] {}
                                    ));
                        }
                    })
                    .method(1)
                    .build()
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616482L) {
            System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    ));
        }
    }

    /**
     * Collects device and environment facts into one JSON body and posts it, handing the reply or
     * the error to the caller's listeners.
     */
    public void postRequest(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[] {}, new byte[] {}));
        try {
            String str2;
            long anInt;

            JSONObject json = new JSONObject();
            String deviceName = DeviceInfo.getDeviceName();
            String deviceModel = DeviceInfo.getDeviceModel();
            // Name and model are added only when non-empty and are URL-encoded first, so a model
            // such as Pixel 7 is stored as Pixel+7.
            if (!TextUtils.isEmpty(deviceName)) {
                json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), URLEncoder.encode(deviceName));
            }
            if (!TextUtils.isEmpty(deviceModel)) {
                json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), URLEncoder.encode(deviceModel));
            }
            // Install time, the ADB and developer-settings flags and the VPN state are always
            // sent, whatever their values.
            anInt = DeviceInfo.getInstallTime(mContext);
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), anInt);
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DeviceInfo.isAdbEnabled(mContext));
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DeviceInfo.isDevelopmentSettingsEnabled(mContext));
            json.put(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    ),
                    NetworkUtils2.isVpnConnected());
            // The SIM readiness field is included only when isInRange returns false.
            if (!EnvironmentChecker3.ValueChecker.isInRange()) {
                json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DeviceInfo.isSimCardReady());
            }
            // When isFirstStateValid returns false and the remote config has a non-empty current
            // id, that id is sent wrapped in a one-element JSON array, so an id abc becomes
            // ["abc"].
            if (!EnvironmentChecker3.ValueChecker.isFirstStateValid()) {
                str2 = RemoteConfigLoader.getInstance().getCurrentId();
                if (!TextUtils.isEmpty(str2)) {
                    JSONArray strArr = new JSONArray();
                    strArr.put(str2);
                    json.put(StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                            ), strArr);
                }
            }
            // The whole body is written to the debug log before sending.
            DebugLog.debugChunked(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    ),
                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                json.toString()
            );
            ((JsonRequest) JsonRequest.newBuilder(mContext)
                    .requestUrl(url)
                    .json(json)
                    .successListener(listener)
                    .onError(errorListener)
                    .method(1)
                    .create())
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616482L) {
            System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    ));
        }
    }
}
