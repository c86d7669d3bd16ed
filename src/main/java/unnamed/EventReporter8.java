/*
 * Builds analytics events as JSONObjects and sends them out by one main path, while some methods
 * hand their arguments straight to EventTracker4, ConnectionState, AnalyticsTracker or
 * SingletonHolder. Most report methods put fields under keys from StringDecoder.decode and then
 * call sendEvent. sendEvent asks the ConnectionState from ModuleRegistry whether to hold the event
 * in the in-memory pendingEvents list or pass it to the JsonStorage queue. Held events stay in
 * that list until flushPending(false) replays them through sendEvent and flushes AnalyticsTracker.
 * A static pendingExtra string, set by setPendingExtra, is attached to the next reportWithPending
 * call only, and the class is reached as a singleton through getInstance.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter8 {
    /**
     * Static, so one value is shared by every caller; volatile, so a value set on one thread is
     * seen by the thread that later runs reportWithPending. A null or empty value means nothing
     * gets attached.
     */
    private static volatile String pendingExtra;

    /**
     * Created lazily by bufferEvent, so it stays null until the first event is held; flushPending
     * checks for null before replaying. Events are replayed in the order they were added.
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Set once by getInstance; later calls return this object and ignore their own Context
     * argument.
     */
    private static EventReporter8 instance;
    private Context appContext;
    /**
     * One JsonStorage per reporter, used by sendEvent through saveJsonInBackground and by
     * trackClickUrl through fetchData.
     */
    private JsonStorage eventQueue;

    private EventReporter8(Context context) {
        // Keeps the application context rather than the caller's, since the singleton lives on
        // after whatever Activity or Service first asked for it.
        this.appContext = context.getApplicationContext();
        this.eventQueue = new JsonStorage(appContext);
    }

    /**
     * 缓存一个附加值，下次 reportWithPending 时带上
     */
    public static void setPendingExtra(String extra) {
        long startTime = System.currentTimeMillis();
        // Overwrites any earlier value that reportWithPending has not yet used, so only the latest
        // value set before that call is sent.
        pendingExtra = extra;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将 SpecFactory 生成的配置交给 AnalyticsTracker3
     */
    public void reportDeviceInfo() {
        long startTime = System.currentTimeMillis();
        // A new spec is built on each call and set as AnalyticsTracker's filter, replacing any
        // earlier one; nothing here goes through sendEvent or the buffer.
        AnalyticsTracker.getInstance(appContext).setFilter(new SpecFactory().createSpec());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将字符串单独作为事件上传
     */
    public void reportSingleEvent(String value) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject param = new JSONObject();
            // The value is stored under one key; if value is null, Android's JSONObject.put
            // removes that mapping, so the event goes out with no fields.
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将 mainData 写入 extra（为空时新建）后上传
     */
    public void reportWithExtra(String mainData, JSONObject extra) {
        long startTime = System.currentTimeMillis();
        try {
            // A null extra is replaced by a new object, but a non-null one is changed in place:
            // the caller's own JSONObject gains the mainData field and is the same object handed
            // to sendEvent.
            if (extra == null) {
                extra = new JSONObject();
            }
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mainData);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将一对字符串作为通用事件上传
     */
    public void reportPair(String key, String value) {
        long startTime = System.currentTimeMillis();
        // Here the JSON is built in its own try and sendEvent runs after it, so the event is sent
        // even if a put throws, carrying only the fields added before the failure.
        JSONObject param = new JSONObject();
        try {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过 ConnectionState 上报固定参数的事件
     */
    public void reportInit() {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                      StringDecoder.decode(new byte[]{}, new byte[]{}));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                      StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent through ConnectionState.track directly, so this event skips sendEvent, the
        // pendingEvents buffer and the JsonStorage queue. Both fields are fixed strings, with no
        // caller data.
        ModuleRegistry.get(ConnectionState.class)
                      .track(
                              StringDecoder.decode(new byte[]{}, new byte[]{}),
                              params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上传字符串，并附加缓存的 pendingExtra（如果存在，用后清空）
     */
    public void reportWithPending(String base) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), base);
            // TextUtils.isEmpty is true for both null and a zero-length string, so an unset or
            // empty pending value adds no field and is left as it is.
            if (!android.text.TextUtils.isEmpty(pendingExtra)) {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingExtra);
                // Cleared right after it is attached, so it goes with one event only; a second
                // reportWithPending with no new setPendingExtra sends just the base field.
                pendingExtra = null;
            }
            // The same obj goes both to sendEvent and to SingletonHolder.reportEvent, so both
            // receivers get the same fields. bufferEvent stores this reference as it is.
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
            SingletonHolder.getInstance()
                           .reportEvent(
                                   appContext,
                                   StringDecoder.decode(new byte[]{}, new byte[]{}),
                                   obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将 Map 转为 JSONObject 后作为事件参数上传
     */
    public void reportMap(String eventName, Map<?, ?> data) {
        long startTime = System.currentTimeMillis();
        try {
            // data 为 null 时参数也为 null
            JSONObject extra = data == null ? null : new JSONObject(data);
            sendEvent(eventName, extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 上报不带参数的事件
     */
    public void reportNullEvent() {
        long startTime = System.currentTimeMillis();
        // Null params pass unchanged into either the pendingEvents buffer or the JsonStorage
        // queue, whichever sendEvent picks.
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as reportSingleEvent: one value under one key, sent through sendEvent, with a
     * JSONException only printed.
     */
    public void reportSingleValue(String value) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void refresh() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 单例模式，双重检查
    public static EventReporter8 getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        // The first check, outside the lock, skips locking once the instance exists; the second
        // check inside the lock stops two threads that both saw null from each creating a
        // reporter.
        if (instance == null) {
            synchronized (EventReporter8.class) {
                try {
                    if (instance == null) {
                        instance = new EventReporter8(context);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171617320l) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        EventReporter8 result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 缓存事件，待 flushPending 时再发送
     */
    private void bufferEvent(String eventName, JSONObject params) {
        long startTime = System.currentTimeMillis();
        // Events are held in memory only; the list grows with each buffered event until
        // flushPending clears it.
        if (pendingEvents == null) pendingEvents = new ArrayList<>();
        pendingEvents.add(new PendingEvent(eventName, params));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 向底层传递事件；需要缓存时先放入 pendingEvents
     */
    public void sendEvent(String eventName, JSONObject dataJson) {
        long startTime = System.currentTimeMillis();
        ConnectionState connectionState = ModuleRegistry.get(ConnectionState.class);
        // The choice is made again on every call, so events with the same name can take different
        // paths at different times. While shouldBuffer() is true the event is only added to
        // pendingEvents; otherwise it goes to the JsonStorage queue.
        if (connectionState.shouldBuffer()) {
            bufferEvent(eventName, dataJson);
        } else {
            eventQueue.saveJsonInBackground(eventName, dataJson);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送并清空缓存事件，然后 flush AnalyticsTracker3
     */
    public void flushPending(boolean logout) {
        long startTime = System.currentTimeMillis();
        // With logout true nothing happens: held events stay in pendingEvents and AnalyticsTracker
        // is not flushed.
        if (!logout) {
            if (pendingEvents != null) {
                for (PendingEvent pendingEvent : pendingEvents) {
                    // Each held event goes through sendEvent again, so it faces the same
                    // shouldBuffer check as a new event, in the order it was buffered.
                    sendEvent(pendingEvent.name, pendingEvent.params);
                }
                // Cleared once after the whole loop, not item by item.
                pendingEvents.clear();
            }
            // Runs whenever logout is false, even if nothing was buffered.
            AnalyticsTracker.getInstance(appContext).flush();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上传一对字符串，第二个不为空时才附加
     */
    public void reportPairWithPending(String prefix, String id) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), prefix);
            // prefix is always put, but id only when it is non-null and non-empty; for example id
            // "" gives a one-field object.
            if (!android.text.TextUtils.isEmpty(id)) {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
            // The same object, with or without id, is also passed to SingletonHolder.reportEvent
            // after sendEvent.
            SingletonHolder.getInstance()
                           .reportEvent(
                                   appContext,
                                   StringDecoder.decode(new byte[]{}, new byte[]{}),
                                   obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 事件类
    public class PendingEvent {
        public String name;
        public JSONObject params;

        // 事件数据构造函数
        public PendingEvent(String name, JSONObject params) {
            this.name = name;
            this.params = params;
        }
    }

    /**
     * extra 不为空时才上传
     */
    public void reportIntPair(int intId, String typeStr, String currentCityStr, String extra) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject obj = new JSONObject();
            // intId is stored as a JSON number, not as text.
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), intId);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeStr);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCityStr);
            // The event is sent whatever extra holds; extra only decides whether its own field is
            // there. For example extra "" gives three fields and extra "x" gives four.
            if (!android.text.TextUtils.isEmpty(extra)) {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 判断时间戳是否为当天（只比较一年中的天数）
    private boolean isSameDay(long timestampMillis) {
        long startTime = System.currentTimeMillis();
        // Both Calendars use the default time zone, so the day changes at local midnight. The year
        // is not compared: a timestamp from day 45 of any year matches when today is day 45.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(timestampMillis);

        Calendar cal2 = Calendar.getInstance(); // now

        boolean boolean1 = cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return boolean1;
    }

    // 将广告平台名映射为 ADN 枚举，未知时为 other
    private UROIAdEnum.ADN toAdn(String adnName) {
        long startTime = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adnName)) {
            UROIAdEnum.ADN pangle = UROIAdEnum.ADN.bytedance_pangle;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617320l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return pangle;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adnName)) {
            UROIAdEnum.ADN gdt = UROIAdEnum.ADN.gdt;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617320l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return gdt;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adnName)) {
            UROIAdEnum.ADN baidu = UROIAdEnum.ADN.baidu;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617320l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return baidu;
        }
        UROIAdEnum.ADN other = UROIAdEnum.ADN.other;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return other;
    }

    /**
     * 在 json 的子对象（不存在则新建）中写入两个值；解析失败时返回原字符串
     */
    public static String withNestedValues(String json, String firstValue, String secondValue) {
        long startTime = System.currentTimeMillis();
        String result;
        try {
            // Any failure, such as json that does not parse, goes to the catch, which returns the
            // input string unchanged.
            JSONObject root = new JSONObject(json);
            // optJSONObject returns null both when the key is missing and when its value is not an
            // object, so a non-object value under that key is replaced by a new empty object.
            JSONObject nested = root.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (nested == null) {
                nested = new JSONObject();
                root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nested);
            }
            // The two values overwrite entries with the same keys in the nested object, and its
            // other entries are kept. For example, input "{}" comes back with one nested object
            // holding both values.
            nested.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            nested.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
            result = root.toString();
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617320l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void trackClickUrl(String originalUrl, long timestampMillis) {
        long startTime = System.currentTimeMillis();
        // Rejects a null or empty URL and timestamps of zero or below before any date check; for
        // example timestampMillis 0 only logs a warning and returns.
        if (TextUtils.isEmpty(originalUrl) || timestampMillis <= 0) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617320l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 判断时间戳是否是同一天
        if (!isSameDay(timestampMillis)) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617320l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 同一天，拼接参数
        Uri.Builder builder = Uri.parse(originalUrl).buildUpon();
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));

        String finalUrl = builder.build().toString();
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalUrl);

        // The built URL goes to JsonStorage.fetchData, not through sendEvent, so the
        // ConnectionState buffer check does not apply.
        eventQueue.fetchData(finalUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 上报名称与数值
     */
    public void reportLongEvent(String name, long value) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject param = new JSONObject();
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            // value is stored as a JSON number of type long, so large values such as millisecond
            // counts keep their size.
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 交给 EventTracker4 上报
     */
    public void reportAdRequest(String scene, String positionStr, String currentCityStr, int testIn, @Nullable Map<String, Object> extra) {
        long startTime = System.currentTimeMillis();

        // 调用经过埋点封装的上报接口
        EventTracker4.getInstance(appContext)
                     .logTypeThree(
                             scene,
                             positionStr,
                             currentCityStr,
                             testIn,
                             extra
                     );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdShow(
            PageRef pageRef,
            String positionId,
            String positionStr,
            int index,
            @Nullable Map<String, Object> extra
    ) {
        long startTime = System.currentTimeMillis();
        // Forwards its arguments unchanged to EventTracker4.logPageViewSimple; this method does
        // not call sendEvent.
        EventTracker4.getInstance(appContext)
                     .logPageViewSimple(pageRef, positionId, positionStr, index, extra);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** positionStr 为空时不上报 */
    public void reportIfNotEmpty(String prefixedId, String positionStr, String currentCityStr) {
        long startTime = System.currentTimeMillis();
        // positionStr is required: null or empty returns before any JSON is built. currentCityStr
        // and prefixedId are each optional and are added only when non-empty.
        if (TextUtils.isEmpty(positionStr)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617320l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionStr);

            if (!TextUtils.isEmpty(currentCityStr)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCityStr);
            }

            if (!TextUtils.isEmpty(prefixedId)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), prefixedId);
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportIntEvent(
            int scene,
            String positionStr,
            String currentCityStr,
            String prefixedId,
            String currentTypeStr
    ) {
        long startTime = System.currentTimeMillis();

        // Passes the int scene and the three strings, in the same order, to
        // EventTracker4.sendRequest; this method does not call sendEvent.
        EventTracker4.getInstance(appContext)
                     .sendRequest(
                             scene,
                             positionStr,
                             currentCityStr,
                             prefixedId,
                             currentTypeStr
                     );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 通用埋点上报 */
    public void reportAdEvent(
            PageRef pageRef,
            String positionId,
            String positionStr,
            int index,
            @Nullable Map<String, Object> extra,
            Map<String, Object> extraSecond
    ) {
        long startTime = System.currentTimeMillis();

        // Both maps go to EventTracker4.logPageStart as they are; only extra is marked nullable.
        EventTracker4.getInstance(appContext)
                     .logPageStart(
                             pageRef,
                             positionId,
                             positionStr,
                             index,
                             extra,
                             extraSecond
                     );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 上传json当extra
    public void reportWithJson(String key, JSONObject extra) {
        long startTime = System.currentTimeMillis();
        try {
            // Same as reportWithExtra: a non-null extra is changed in place and gains the key
            // field before being sent.
            if (extra == null) {
                extra = new JSONObject();
            }
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报广告事件，附带当前城市、时长（大于 0 时）和 extra 中的全部键值
     */
    public void reportAdEventFull(
            int eventCode,
            PageRef pageRef,
            String positionId,
            String positionName,
            long duration,
            Map<String, Object> extra
    ) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();

            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventCode);
            // pageRef must not be null, since getText() is called on it; a NullPointerException
            // there is not caught by the JSONException handler.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageRef.getText());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionName);

            UserInfo userInfo = ModuleRegistry.get(UserService.class).getUserInfo();
            // city is null when UserService has no user info, and Android's JSONObject.put with a
            // null value removes the key, so the city field is then missing.
            String city = userInfo != null ? userInfo.getCurrentCity() : null;
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);

            // duration is added only when positive; 0 or -5, for example, leave out the duration
            // field.
            if (duration > 0) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            }

            if (extra != null) {
                // extra's entries are added after the fixed fields, so any key in extra that
                // matches one of them replaces that field's value.
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }

            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 埋点
     */
    public void reportAdDetail(
            PageRef pageRef,
            String positionId,
            String positionType,
            int adIndex,
            @Nullable Map<String, Object> extra
    ) {
        long startTime = System.currentTimeMillis();
        // Forwards its arguments unchanged to EventTracker4.logPageStartSimple; this method does
        // not call sendEvent.
        EventTracker4.getInstance(appContext)
                     .logPageStartSimple(pageRef, positionId, positionType, adIndex, extra);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /** 无条件上传 */
    public void reportAdClick(
            PageRef pageRef,
            String positionId,
            String positionStr,
            int testIn,
            @Nullable Map<String, Object> extra,
            Map<String, Object> pageExtra
    ) {
        long startTime = System.currentTimeMillis();
        // Forwards both maps and the other arguments to EventTracker4.logPageView with no check of
        // its own.
        EventTracker4.getInstance(appContext)
                     .logPageView(pageRef, positionId, positionStr, testIn, extra, pageExtra);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617320l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
