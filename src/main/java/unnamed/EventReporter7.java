/*
 * Turns ad-SDK statistics into JSON events and hands each one to the EventReporter8 queue of the
 * SDK's application. Beans go through toJson, and the variants that take extra arguments add them
 * as fields through put, which does not throw. All members are static and share only the session
 * id made when the class loads. applyPositionLimits is the one method that sends nothing; it only
 * copies limits onto a record.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Stat reports of the ad SDK. Each report becomes one JSON event (a bean is sent with its fields) and goes into
 * the SDK's event queue ({@link EventReporter8#sendEvent}).
 */
public class EventReporter7 {

    /** Log tag of the ad configuration and loading code. */
    public static final String defaultLabel = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** Id of this run of the app, sent as request id with ad requests and bids. */
    private static final String SESSION_ID = UUID.randomUUID().toString().replace("-", "");

    /**
     * The value is the same for the whole process: one random UUID with its hyphens stripped,
     * leaving 32 hex characters.
     */
    public static String getSessionId() {
        return SESSION_ID;
    }

    /**
     * The order of checks matters. A JSONObject comes back as the same instance, not a copy, so
     * fields that callers add land in the caller's own object. null gives a fresh empty object.
     * Anything else is written by fastjson and parsed back. If either step throws, the result is a
     * new object holding only String.valueOf(bean) under one key, so the report is still sent.
     */
    private static JSONObject toJson(Object bean) {
        if (bean instanceof JSONObject) {
            return (JSONObject) bean;
        }
        if (bean == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(JSON.toJSONString(bean));
        } catch (Exception e) {
            JSONObject json = new JSONObject();
            put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(bean));
            return json;
        }
    }

    /**
     * A JSONException, such as one from a NaN or infinite double, is printed and skipped: that
     * field is left out but the report still goes out. A null value removes the key instead of
     * storing it.
     */
    private static JSONObject put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Looks up the EventReporter8 instance on every call; nothing is buffered in this class.
     */
    private static void send(String eventName, JSONObject data) {
        EventReporter8.getInstance(SdkBootstrap.getApplication()).sendEvent(eventName, data);
    }

    public static void sendJson(String eventName, JSONObject data) {
        send(eventName, data);
    }

    /**
     * Unlike sendJson, a null params becomes an empty object before it is queued.
     */
    public static void reportEvent(String eventName, JSONObject params) {
        send(eventName, params == null ? new JSONObject() : params);
    }

    public static void reportEvent(Object report) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(report));
    }

    /** A load statistic with a status code and message. */
    public static void reportEvent(Object statistics, int code, String message) {
        // When statistics is a JSONObject, code and message are written into the caller's own
        // object.
        JSONObject json = toJson(statistics);
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    public static void reportIntValue(int value, String message) {
        JSONObject json = new JSONObject();
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    public static void sendReport(Object reportData, Object traceInfo, int code, String message) {
        JSONObject json = toJson(reportData);
        // A null traceInfo is put as null, which leaves that key out. Otherwise it is converted
        // like reportData and nested as an object.
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), traceInfo == null ? null : toJson(traceInfo));
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    /** A record with its start, end and duration. */
    public static void sendFullReport(Object record, long start, long end, long duration) {
        // The three longs are stored as given; duration is not worked out from start and end here.
        JSONObject json = toJson(record);
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), start);
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), end);
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    /** An ad of a loader chain is used: which one, and how. */
    public static void uploadEvent(Object adInfo, int type) {
        JSONObject json = toJson(adInfo);
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    public static void reportPair(Object positionId, Object placementId) {
        JSONObject json = new JSONObject();
        // String.valueOf turns a null id into the text "null" rather than leaving the field out.
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(positionId));
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(placementId));
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    /** Puts the position's eCPM and show limits on a report record. */
    public static void applyPositionLimits(SettingsRecord record, PositionConfigBean bean) {
        // If either argument is null nothing happens; the method only sets fields and sends no
        // event.
        if (record == null || bean == null) {
            return;
        }
        record.setEcpmLimit(bean.getEcpmLimit());
        record.setShowLimit(bean.getShowLimit());
    }

    public static void reportAppInfo(Object appInfo) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(appInfo));
    }

    public static void uploadSimpleReport(Object report) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(report));
    }

    public static void uploadTrace(Object state) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(state));
    }

    public static void reportRequest(Object state) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(state));
    }

    public static void reportInfo(Object state) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(state));
    }

    public static void reportEventFull(Object eventContext) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(eventContext));
    }

    public static void checkTiming(Object record) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(record));
    }

    public static void sendSerializedBean(Object bean) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(bean));
    }

    public static void sendRecord(EventRecord record) {
        // The record's own eventType names the event, and the whole record is serialized as its
        // data. record must not be null, because its field is read before toJson's null check.
        send(record.eventType, toJson(record));
    }

    /** Bid result of a loader: won or lost, and the price in cents. */
    public static void uploadResult(Object adStat, boolean won, long priceCents) {
        // Adds a boolean and a long; for example, a lost bid at 150 cents adds false and 150.
        JSONObject json = toJson(adStat);
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), won);
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), priceCents);
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    public static void reportFailure(Object reportData, String value, int type, Object loaderId) {
        JSONObject json = toJson(reportData);
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        // loaderId goes through String.valueOf, so any object, null included, is sent as text.
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(loaderId));
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    public static void sendStatusReport(Object statistics, int status) {
        JSONObject json = toJson(statistics);
        put(json, StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }
}
