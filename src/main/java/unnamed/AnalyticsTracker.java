/*
 * Sends analytics events in two ways. Static helpers build a property object from an activity
 * state plus cached figures in DataCenter and send it as one fixed event through SensorsDataAPI.
 * The singleton instance wraps a DefaultEventTracker: log passes events on unless the filter from
 * setFilter rejects them. setFilter also registers an activity lifecycle listener that flushes the
 * delegate each time the count of started activities falls to zero or below.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public final class AnalyticsTracker implements EventTracker {


    /**
     * Sends the event with activity state value 4 plus the three given numbers. Any JSONException
     * drops the whole event silently; org.json's put throws one for a NaN or infinite
     * thresholdMoney.
     */
    public static void trackWithdrawal(int thresholdOrder, double thresholdMoney, int withdrawalOrder) {
        try {
            JSONObject properties = buildEventProperties(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdOrder);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdMoney);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), withdrawalOrder);
            trackEvent(properties);
        } catch (JSONException e) {
            // ignored
        }
    }

    /**
     * Sends the event with activity state value 1 and no extra properties.
     */
    public static void trackAppStart() {
        try {
            trackEvent(buildEventProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            // ignored
        }
    }



    /**
     * Every static helper ends here; the properties go to SensorsDataAPI under one fixed event
     * name.
     */
    private static void trackEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            // debug text is built but not output
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            String s1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());

        }
    }

    /**
     * Builds the properties shared by the static events: the state name and value, then figures
     * from DataCenter's cached drama index where each nested level is present, and the cached
     * count only when above zero. With no cached index and a count of 0, only the two state
     * properties remain.
     */
    private static JSONObject buildEventProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);

        DataCenter d = DataCenter.Companion.getInstance();
        UserInfoResponse response = d.getDramaIndexByCache();
        if (response != null) {
            if (response.userStatisticalData != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.userStatisticalData.statValue);
            }
            if (response.balanceInfo != null) {
                if (response.balanceInfo.userWithdrawInfo != null)
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.balanceInfo.userWithdrawInfo.withdrawValue);
            }

        }
        int cacheCount = DataCenter.Companion.getInstance().getCachedCount();
        if(cacheCount > 0){
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheCount);
        }
        return properties;
    }

    /**
     * Tracker that records and flushes; log and flush forward to it.
     */
    private final EventTracker delegate;

    /**
     * Volatile so the unlocked check in getInstance sees a fully built instance.
     */
    private static volatile AnalyticsTracker instance;

    /**
     * The context is used only by the first call, which builds the delegate; later calls ignore it
     * and return the same instance.
     */
    public static AnalyticsTracker getInstance(Context context) {
        long startTime = System.currentTimeMillis(), endTime, timeDifference;
        if (instance == null) {
            synchronized (AnalyticsTracker.class) {
                if (instance == null) {
                    instance = new AnalyticsTracker(context);
                }
            }
        }
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716171617322L) {
            System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Private; instances come only from getInstance.
     */
    private AnalyticsTracker(Context context) {
        this.delegate = new DefaultEventTracker(context);
    }

    /**
     * Forwards to the delegate; called directly and by the lifecycle listener when the last
     * started activity stops.
     */
    @Override
    public void flush() {
        long startTime = System.currentTimeMillis(), endTime, timeDifference;
        delegate.flush();
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716171617322L) {
            System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides which events log drops; null lets every event through.
     */
    private EventFilter filter;

    /**
     * Each call stores the filter and registers a further lifecycle listener on the application
     * held by SdkInfo, so after repeated calls each backgrounding flushes once per listener.
     */
    public void setFilter(EventFilter filter) {
        long startTime = System.currentTimeMillis(), endTime, timeDifference;
        this.filter = filter;
        ModuleRegistry.getModule(SdkInfo.class).
                getApplication().
                registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

                    // Activities between onActivityStarted and onActivityStopped, counted from the
                    // moment this listener was registered. An activity already started then is not
                    // counted, so its stop can take the count to -1, which still flushes.
                    private int startedCount;

                    // Flushes once no activity is started any more
                    private void onAppBackgrounded() {
                        long startTime = System.currentTimeMillis(), endTime, timeDifference;
                        // Example: A starts (1), B starts (2), A stops (1, no flush), B stops (0,
                        // flush).
                        if (startedCount > 0) {
                            endTime = System.currentTimeMillis();
                            timeDifference = endTime - startTime;
                            if (timeDifference > 1716171617321L) {
                                System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        flush();
                        endTime = System.currentTimeMillis();
                        timeDifference = endTime - startTime;
                        if (timeDifference > 1716171617321L) {
                            System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        long startTime = System.currentTimeMillis(), endTime, timeDifference;
                        endTime = System.currentTimeMillis();
                        timeDifference = endTime - startTime;
                        if (timeDifference > 1716171617321L) {
                            System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        long startTime = System.currentTimeMillis(), endTime, timeDifference;
                        startedCount++;
                        endTime = System.currentTimeMillis();
                        timeDifference = endTime - startTime;
                        if (timeDifference > 1716171617321L) {
                            System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        long startTime = System.currentTimeMillis(), endTime, timeDifference;
                        endTime = System.currentTimeMillis();
                        timeDifference = endTime - startTime;
                        if (timeDifference > 1716171617321L) {
                            System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        long startTime = System.currentTimeMillis(), endTime, timeDifference;
                        endTime = System.currentTimeMillis();
                        timeDifference = endTime - startTime;
                        if (timeDifference > 1716171617321L) {
                            System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        long startTime = System.currentTimeMillis(), endTime, timeDifference;
                        // Decrement before the check so the stop of the last started activity sees
                        // 0.
                        startedCount--;
                        onAppBackgrounded();
                        endTime = System.currentTimeMillis();
                        timeDifference = endTime - startTime;
                        if (timeDifference > 1716171617321L) {
                            System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                        long startTime = System.currentTimeMillis(), endTime, timeDifference;
                        endTime = System.currentTimeMillis();
                        timeDifference = endTime - startTime;
                        if (timeDifference > 1716171617321L) {
                            System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        long startTime = System.currentTimeMillis(), endTime, timeDifference;
                        endTime = System.currentTimeMillis();
                        timeDifference = endTime - startTime;
                        if (timeDifference > 1716171617321L) {
                            System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716171617322L) {
            System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A filtered event is not passed on; only its name goes to the debug log.
     */
    @Override
    public void log(String eventName, JSONObject eventParameters) {
        long startTime = System.currentTimeMillis(), endTime, timeDifference;
        if (filter == null || !filter.isFiltered(eventName, eventParameters)) {
            delegate.log(eventName, eventParameters);
        } else {
            DebugLog.debugChunked(EncodedStrings.decode(new byte[]{}, new byte[]{}),
                    EncodedStrings.decode(new byte[]{}, new byte[]{}) + eventName + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716171617322L) {
            System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }
}
