/*
 * Builds analytics event payloads as JSON and hands them to TelemetryReporter, through a single
 * instance that keeps only the application context. Each public log method fixes a visit type and
 * calls buildAndDispatch, either directly or through logEvent, which passes no city map.
 * buildAndDispatch fills the fixed fields from its arguments, merges the caller's extra fields,
 * adds a nested object holding the current user's city and adds positive ad-service values.
 * dispatch then maps the visit type to a target, drops the event if there is none, lifts one
 * nested object to the top level and reports it. sendRequest is a separate path through
 * ApiRequest4 whose callbacks only log.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker4 {
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object, not a partly initialised one.
     */
    private static volatile EventTracker4 instance;
    private ApiRequest4 requestManager;
    private Context appContext;

    /**
     * Both fields are built from getApplicationContext(), so the long-lived singleton never keeps
     * a reference to an Activity or other short-lived context passed in.
     */
    private EventTracker4(Context appContext) {
        this.appContext = appContext.getApplicationContext();
        this.requestManager = new ApiRequest4(appContext.getApplicationContext());
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one. The context
     * argument matters only on the first successful call; later callers get the existing instance
     * whatever they pass.
     */
    public static EventTracker4 getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventTracker4.class) {
                try {
                    if (instance == null) {
                        instance = new EventTracker4(context);
                    }
                } catch (Throwable e) {
                    long i = System.currentTimeMillis() - startTime;
                    if (i > 1716171617334L) {
                        System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Rethrown so a failing constructor reaches the caller; instance stays null
                    // and the next call tries again.
                    throw e;
                }
            }
        }
        // The volatile field is read once into a local, so the returned value is the one this call
        // saw.
        EventTracker4 eventTracker4 = instance;
        long i = System.currentTimeMillis() - startTime;
        if (i > 1716171617334L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventTracker4;
    }

    /**
     * 构建埋点参数并分发
     */
    private void buildAndDispatch(
            String pageName,
            String eventId,
            String eventName,
            int eventType,
            int visitType,
            PageRef pageRef,
            Map<String, Object> extraFields,
            Map<String, Object> cityExtraFields
    ) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        // Stays -1 when pageName is not an integer: "12" gives 12, while "home" or null makes
        // parseInt throw, and the exception is swallowed.
        int pageNameParsed = -1;
        try {
            pageNameParsed = Integer.parseInt(pageName);
        } catch (Exception ignored) {
        }
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , pageNameParsed);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , eventId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , visitType);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , eventName);
            // Only positive event types are sent, as text: 3 becomes "3", while 0 or -1 become "".
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , eventType > 0 ? String.valueOf(eventType) : "");
            // The value written here is one of two constants, chosen by whether eventId equals a
            // third constant; TextUtils.equals treats two nulls as equal and does not throw on
            // null.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , TextUtils.equals(eventId, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 合并 extraFields
            if (extraFields != null) {
                // Extra fields are merged after the fixed fields, so a caller key with the same
                // name replaces the fixed value.
                for (Map.Entry<String, Object> entry : extraFields.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }

            // city 包装
            if (cityExtraFields == null) {
                // A caller-supplied map is not copied: the city entry below is written into the
                // caller's own map.
                cityExtraFields = new HashMap<>();
            }
            UserService userService = ServiceLocator.getModule(UserService.class);
            UserInfo userInfo = userService.getUserInfo();
            // With no user info the city value is null, and the nested object is still built and
            // attached.
            String currentCity = userInfo != null ? userInfo.getCurrentCity() : null;
            cityExtraFields.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
            JSONObject city = new JSONObject(cityExtraFields);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);
            AdService adService = ServiceLocator.getModule(AdService.class);
            // Each ad value is added only when it is greater than zero, so 0 or negative results
            // leave the key out of the payload.
            int i = adService.getPrimaryValue(appContext);
            if (i > 0) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
            }
            int i1 = adService.getSecondaryValue(appContext);
            if (i1 > 0) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dispatch(params, visitType);
        long i = System.currentTimeMillis() - startTime;
        if (i > 1716171617334L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 埋点共用逻辑，不带城市附加参数
     */
    private void logEvent(
            String pageName,
            String eventId,
            String eventName,
            int eventType,
            int visitType,
            PageRef pageRef,
            Map<String, Object> extraFields
    ) {
        long startTime = System.currentTimeMillis();
        // Passing null makes buildAndDispatch create a fresh map, so the nested city object holds
        // only the current city.
        buildAndDispatch(pageName, eventId, eventName, eventType, visitType, pageRef, extraFields, null);
        long i = System.currentTimeMillis() - startTime;
        if (i > 1716171617334L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分发
     */
    private void dispatch(
            @NonNull JSONObject params,
            int visitType
    ) {
        long startTime = System.currentTimeMillis();
        String target = "";
        // Only visit types 0, 1, 3, 4, 5 and 6 get a target. Any other value, including the 2 used
        // by logTypeTwo, leaves target empty.
        switch (visitType) {
            case 0:
                target = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                target = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                target = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                target = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                target = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                target = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                break;
        }

        // Events with no target are dropped here without reaching TelemetryReporter.
        if (TextUtils.isEmpty(target)) {
            long i = System.currentTimeMillis() - startTime;
            if (i > 1716171617334L) {
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 将嵌套对象的字段展开到顶层
        JSONObject nestedObject = params.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (nestedObject != null) {
            params.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator<String> keys = nestedObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    params.put(key, nestedObject.opt(key));
                }
            } catch (JSONException e) {
                // If a put fails partway through, the nested key is already gone, so only the
                // children copied before the failure remain.
                e.printStackTrace();
            }
        }

        // The payload now has the flat shape the reporter receives, and the application context
        // goes with it.
        TelemetryReporter.getInstance().report(appContext, target, params);
        long i = System.currentTimeMillis() - startTime;
        if (i > 1716171617334L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送埋点请求
     */
    public void sendRequest(
            int type,
            String pageName,
            String pageParam,
            String eventId,
            String eventName
    ) {
        long startTime = System.currentTimeMillis();
        // Unlike the log methods, this path builds no JSON here and skips dispatch; ApiRequest4
        // takes the raw arguments and calls back asynchronously.
        requestManager.logEvent(type, pageName, pageParam, eventId, eventName,
                response -> {
                    long startTime2 = System.currentTimeMillis();
                    Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long i1 = System.currentTimeMillis() - startTime2;
                    if (i1 > 1716171617334L) {
                        System.out.println(i1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, error -> {
                    long startTime3 = System.currentTimeMillis();
                    // getMessage() can be null, and string concatenation then appends the text
                    // "null".
                    Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    long i2 = System.currentTimeMillis() - startTime3;
                    if (i2 > 1716171617334L) {
                        System.out.println(i2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long i = System.currentTimeMillis() - startTime;
        if (i > 1716171617334L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 页面埋点（visitType=0），带城市附加参数
     */
    public void logPageStart(PageRef pageRef, String pageName, String scene, int eventType,
                             Map<String, Object> extraFields, Map<String, Object> cityExtraFields) {
        long startTime = System.currentTimeMillis();
        // The page's label goes into the pageName slot, where it is parsed as an integer. The
        // pageName argument fills the eventId slot and scene fills eventName. pageRef must be
        // non-null because getLabel() is called on it.
        buildAndDispatch(pageRef.getLabel(), pageName, scene, eventType,
                0, pageRef, extraFields, cityExtraFields);
        long i = System.currentTimeMillis() - startTime;
        if (i > 1716171617334L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 页面埋点（visitType=1），带城市附加参数
     */
    public void logPageView(PageRef pageRef, String pageName, String scene, int eventType,
                            Map<String, Object> extraFields, Map<String, Object> cityExtraFields) {
        long startTime = System.currentTimeMillis();
        // Same argument mapping as logPageStart, but with visit type 1; the caller's city map also
        // receives the city entry.
        buildAndDispatch(pageRef.getLabel(), pageName, scene, eventType,
                1, pageRef, extraFields, cityExtraFields);
        long i = System.currentTimeMillis() - startTime;
        if (i > 1716171617334L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 事件埋点（visitType=2，pageRef 为空）
     */
    public void logTypeTwo(String sceneId, String sceneName, String sceneParam, int eventType, Map<String, Object> extraFields) {
        long startTime = System.currentTimeMillis();
        // sceneId is parsed as the integer page field. Because dispatch has no case for visit type
        // 2, these events are built but never reported.
        logEvent(sceneId, sceneName, sceneParam, eventType, 2, null, extraFields);
        long i = System.currentTimeMillis() - startTime;
        if (i > 1716171617334L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 事件埋点（visitType=3，pageRef 为空）
     */
    public void logTypeThree(String sceneId, String sceneName, String sceneParam, int eventType, Map<String, Object> extraFields) {
        long startTime = System.currentTimeMillis();
        // Visit type 3 has a target in dispatch, so these events are reported, with sceneName in
        // the eventId slot and sceneParam in eventName.
        logEvent(sceneId, sceneName, sceneParam, eventType, 3, null, extraFields);
        long i = System.currentTimeMillis() - startTime;
        if (i > 1716171617334L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 事件埋点（visitType=4，pageRef 为空）
     */
    public void logTypeFour(String sceneId, String sceneName, String sceneParam, int eventType, Map<String, Object> extraFields) {
        long startTime = System.currentTimeMillis();
        // Same as logTypeThree, but with visit type 4, which has its own target in dispatch.
        logEvent(sceneId, sceneName, sceneParam, eventType, 4, null, extraFields);
        long i = System.currentTimeMillis() - startTime;
        if (i > 1716171617334L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 事件埋点（visitType=5，pageRef 为空）
     */
    public void logTypeFive(String sceneId, String track_code, int eventType, Map<String, Object> extraFields) {
        long startTime = System.currentTimeMillis();
        // The eventId slot gets a fixed decoded constant instead of a caller value, and track_code
        // goes into the eventName slot.
        logEvent(sceneId, StringDecoder.decode(new byte[]{}, new byte[]{}), track_code, eventType, 5, null, extraFields);
        long i = System.currentTimeMillis() - startTime;
        if (i > 1716171617334L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 页面埋点（visitType=6），带城市附加参数
     */
    public void logPageEnd(PageRef pageRef, String pageName, String scene, int eventType,
                           Map<String, Object> extraFields, Map<String, Object> cityExtraFields) {
        long startTime = System.currentTimeMillis();
        // Same mapping as logPageStart, with visit type 6.
        buildAndDispatch(pageRef.getLabel(), pageName, scene, eventType,
                6, pageRef, extraFields, cityExtraFields);
        long i = System.currentTimeMillis() - startTime;
        if (i > 1716171617334L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 页面埋点（visitType=0），不带城市附加参数
     */
    public void logPageStartSimple(PageRef pageRef, String pageName, String scene, int eventType,
                                   Map<String, Object> extraFields) {
        long startTime = System.currentTimeMillis();
        // Routed through logEvent, so the nested city object carries only the current city and no
        // caller-supplied city fields.
        logEvent(pageRef.getLabel(), pageName, scene, eventType,
                0, pageRef, extraFields);
        long i = System.currentTimeMillis() - startTime;
        if (i > 1716171617334L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 页面埋点（visitType=1），不带城市附加参数
     */
    public void logPageViewSimple(PageRef pageRef, String pageName, String scene, int eventType,
                                  Map<String, Object> extraFields) {
        long startTime = System.currentTimeMillis();
        // Visit type 1 without caller city fields; otherwise the same mapping as logPageView.
        logEvent(pageRef.getLabel(), pageName, scene, eventType,
                1, pageRef, extraFields);
        long i = System.currentTimeMillis() - startTime;
        if (i > 1716171617334L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
