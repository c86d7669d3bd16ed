/*
 * Builds analytics events as a name plus a JSON parameter object and hands them to one of two
 * sinks. newBuilder creates an EventBuilder whose constructor at once lets ContentReporter add
 * device data. withSceneConfig and withContentConfig hand config objects to ContentReporter, and
 * addParam stores single values. send goes through trackEvent to a lazily created, shared
 * DeviceAnalytics instance, while dispatch goes to the EventReporter8 for the application that
 * SdkBootstrap returns. Both log the event first when debug logging is on.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only static entry points live here; eventSender is the only state shared across all builders.
 */
public final class EventTracker3 {
    private static final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created on the first sendEvent call and then reused for every later event.
     */
    private static DeviceAnalytics eventSender;

    /**
     * Each builder owns its own JSONObject, and every setter returns this so calls chain before
     * send or dispatch. params is never cleared, so calling both send and dispatch on one builder
     * reports the same data to both sinks.
     */
    public static class EventBuilder {
        private final String eventName;
        private final JSONObject params;

        public EventBuilder(String eventName) {
            this.eventName = eventName;
            this.params = new JSONObject();

            // Device fields are filled in as soon as the builder exists, before any value a caller
            // adds.
            ContentReporter.reportDeviceInfo(this);
        }

        /**
         * A null config is ignored and the builder comes back unchanged; otherwise ContentReporter
         * copies what it needs from the config into this builder.
         */
        public EventBuilder withSceneConfig(@Nullable SceneConfig sceneConfig) {
            long startTime = System.currentTimeMillis();

            if (sceneConfig == null) {
                long endTime = System.currentTimeMillis();
                long methodDuration = endTime - startTime;

                if (methodDuration > 1716171625626L) {
                    long duration = methodDuration;
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return this;
            }

            ContentReporter.reportSceneConfig(this, sceneConfig);

            long endTime = System.currentTimeMillis();
            long methodDuration = endTime - startTime;

            if (methodDuration > 1716171625626L) {
                long duration = methodDuration;
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * The debug text is made from the event name and params.toString and pretty-printed before
         * delivery. Delivery goes through the static trackEvent, so every sent event shares the
         * single DeviceAnalytics instance.
         */
        public void send() {
            long startTime = System.currentTimeMillis();

            if (Logger2.isDebugEnabled()) {
                String p = StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger2.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils2.prettyPrint(p));
            }

            trackEvent(eventName, params);

            long endTime = System.currentTimeMillis();
            long methodDuration = endTime - startTime;

            if (methodDuration > 1716171625626L) {
                long duration = methodDuration;
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Differs from send only in its sink: the EventReporter8 instance is looked up for the
         * application on every call instead of being cached here.
         */
        public void dispatch() {
            long startTime = System.currentTimeMillis();

            if (Logger2.isDebugEnabled()) {
                String p = StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger2.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils2.prettyPrint(p));
            }

            EventReporter8.getInstance(SdkBootstrap.getApplication()).sendEvent(eventName, params);

            long endTime = System.currentTimeMillis();
            long methodDuration = endTime - startTime;

            if (methodDuration > 1716171625626L) {
                long duration = methodDuration;
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * An empty or null key, or a null value, is dropped silently: addParam("", 5) and
         * addParam("k", null) both leave params as they were. JSONObject.put replaces an existing
         * key, so the last value for a key wins.
         */
        public EventBuilder addParam(@NonNull String key, @Nullable Object e) {
            long startTime = System.currentTimeMillis();

            if (TextUtils.isEmpty(key) || e == null) {
                long endTime = System.currentTimeMillis();
                long methodDuration = endTime - startTime;

                if (methodDuration > 1716171625626L) {
                    long duration = methodDuration;
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return this;
            }

            // JSONObject.put throws JSONException for a NaN or infinite number; it is logged and
            // swallowed so the chain keeps going without that key.
            try {
                params.put(key, e);
            } catch (JSONException e1) {
                Logger2.logThrowable(e1);
            }

            long endTime = System.currentTimeMillis();
            long methodDuration = endTime - startTime;

            if (methodDuration > 1716171625626L) {
                long duration = methodDuration;
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Same pattern as withSceneConfig: null is skipped, otherwise ContentReporter fills fields
         * from the content config.
         */
        public EventBuilder withContentConfig(@Nullable ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();

            if (contentConfig == null) {
                long endTime = System.currentTimeMillis();
                long methodDuration = endTime - startTime;

                if (methodDuration > 1716171625626L) {
                    long duration = methodDuration;
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return this;
            }

            ContentReporter.reportContentConfig(this, contentConfig);

            long endTime = System.currentTimeMillis();
            long methodDuration = endTime - startTime;

            if (methodDuration > 1716171625626L) {
                long duration = methodDuration;
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }
    }

    /**
     * The returned builder already holds the device fields added by its constructor.
     */
    public static EventBuilder newBuilder(String eventName) {
        long startTime = System.currentTimeMillis();

        EventBuilder eventBuilder = new EventBuilder(eventName);

        long endTime = System.currentTimeMillis();
        long methodDuration = endTime - startTime;

        if (methodDuration > 1716171625626L) {
            long duration = methodDuration;
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return eventBuilder;
    }

    /**
     * Fetches DeviceAnalytics lazily with a double check.
     */
    private static void sendEvent(String eventName, JSONObject params) {
        long startTime = System.currentTimeMillis();

        if (eventSender == null) {
            // The second null check, made under the class lock, keeps two threads that both saw
            // null from each assigning their own instance.
            synchronized (EventTracker3.class) {
                if (eventSender == null) {
                    eventSender = DeviceAnalytics.getInstance();
                }
            }
        }

        eventSender.recordEventWithData(eventName, params);

        long endTime = System.currentTimeMillis();
        long methodDuration = endTime - startTime;

        if (methodDuration > 1716171625626L) {
            long duration = methodDuration;
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public so events can be sent without a builder; such calls get no device fields and no debug
     * log.
     */
    public static void trackEvent(String eventName, JSONObject params) {
        long startTime = System.currentTimeMillis();

        sendEvent(eventName, params);

        long endTime = System.currentTimeMillis();
        long methodDuration = endTime - startTime;

        if (methodDuration > 1716171625626L) {
            long duration = methodDuration;
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
