/*
 * Listens to activity lifecycle callbacks and sends an analytics event when an activity starts
 * after a long enough gap since the last pause. onActivityPaused stamps the current time into
 * sessionClock. onActivityStarted then asks isClockSynced whether the gap since that stamp exceeds
 * the clock's timeout. When it does, the start records the install time once, clears the session
 * flag, and sends an event with the reported flag and the activity's class name.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLifecycleTracker2 implements Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = StringDecoder.decode(new byte[] { },
            new byte[] { });

    /**
     * False until this instance first reaches the event call; each event carries the value held
     * before that call, so events before the first successful one carry false and later ones carry
     * true.
     */
    private boolean reported = false;
    private KeyValueStore installStore = new KeyValueStore();
    /**
     * Holds the flag that each qualifying start clears.
     */
    private FlagStore sessionStore = new FlagStore();
    /**
     * Written with the pause time in onActivityPaused and read back, with its timeout, by
     * isClockSynced.
     */
    private SessionClock sessionClock = new SessionClock();

    /**
     * Whether more time than the clock's timeout has passed since the last pause.
     */
    private boolean isClockSynced() {
            long executionTime = System.currentTimeMillis();
boolean result = false;
        // The current time is raised to at least the fixed floor, and the absolute value keeps the
        // gap positive if the stored time is ahead of the clock. Example: a stamp 5,000 ms ago
        // with a 3,000 ms timeout gives 5,000 > 3,000, so true; a gap exactly equal to the timeout
        // gives false.
        long timeSinceLastSession = Math.abs(Math.max(System.currentTimeMillis(), 946656000000L) - sessionClock.getCachedValue());
        if (timeSinceLastSession > sessionClock.getTimeoutMs()) {
            result = true;
        }

        DebugLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[] { },
                new byte[] { }) + result);
executionTime = System.currentTimeMillis()-executionTime;
// Elapsed time is printed only when it exceeds this fixed threshold; every method here ends with
// the same check.
if(executionTime>1716171616606l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
return result;
    }

    /**
     * Stores the formatted current time once, if nothing was stored yet.
     */
    private void recordInstallTime() {
            long executionTime = System.currentTimeMillis();
// TextUtils.isEmpty is true for null or an empty string, so the time is written on the first
// qualifying start and later calls leave it unchanged.
if (TextUtils.isEmpty(installStore.getStoredValue())) {
            installStore.setStoredValue(DateUtils3.formatTimestamp(System.currentTimeMillis(),
                    StringDecoder.decode(new byte[] { }, new byte[] { })));
        }
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171616606l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    }

    @Override
   
    public void onActivityCreated(Activity activity, Bundle bundle) {
            long executionTime = System.currentTimeMillis();
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171616606l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    }

    @Override
   
    public void onActivityDestroyed(Activity activity) {
            long executionTime = System.currentTimeMillis();
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171616606l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    }

    @Override
   
    public void onActivityPaused(Activity activity) {
            long executionTime = System.currentTimeMillis();
        // Stamps the time the next onActivityStarted measures its gap from; only this callback
        // writes it.
        sessionClock.setCachedValue(System.currentTimeMillis());
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171616606l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    }

    @Override
   
    public void onActivityResumed(Activity activity) {
            long executionTime = System.currentTimeMillis();
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171616606l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    }

    @Override
   
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            long executionTime = System.currentTimeMillis();
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171616606l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    }

    @Override
   
    public void onActivityStarted(Activity activity) {
            long executionTime = System.currentTimeMillis();
        // report an event only once the clock's timeout has passed since the last pause
        if (isClockSynced()) {
            recordInstallTime();

            // Clears the session flag whenever a qualifying start finds it set.
            if (sessionStore.getFlag()) {
                sessionStore.setFlag(false);
            }

            JSONObject eventData = new JSONObject();
            try {
                eventData.put(StringDecoder.decode(new byte[] { }, new byte[] { }), reported);
                // The inner catch swallows any failure while adding the class name, so the event
                // is still sent without that field.
                try {
                    eventData.put(StringDecoder.decode(new byte[] { },
                            new byte[] { }), activity.getClass().getName());
                } catch (Exception ignore) {
                }
                DeviceAnalytics.getInstance().recordEventWithData(StringDecoder.decode(new byte[] { },
                        new byte[] { }), eventData);
                // Set only after the event call returns; a JSONException from the first put skips
                // both the send and this update.
                reported = true;
            } catch (JSONException e) {
                // A JSON error is printed and the start ends without an event.
                e.printStackTrace();
            }
        }
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171616606l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    }

    @Override
   
    public void onActivityStopped(Activity activity) {
            long executionTime = System.currentTimeMillis();
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171616606l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    }


}
