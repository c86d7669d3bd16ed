/*
 * Runs a repeating report upload: startScheduledReport uses an AlarmScheduler store when the app
 * targets or runs on an API level below 31, and a java.util.Timer otherwise, and both paths call
 * uploadNow after 300000 ms and then every 1500000 ms. uploadNow, when an application exists,
 * calls preloadAll on AdLoaderDispatcher and sends an empty JSON object through EventReporter7,
 * then writes a timestamped log line. The scheduler and timer are static, so they are shared by
 * all instances and re-armed on each start.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.IServiceProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

@Route(path = "/app/service/report")
public class ReportScheduler implements IServiceProvider {

    /**
     * Tag for file logging through DebugLog, computed once when the class loads.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created on the first start that takes the alarm path and reused afterwards; stays null on
     * the Timer path.
     */
    private static AlarmScheduler taskScheduler;
    /**
     * 300000 ms is 5 minutes before the first upload.
     */
    private static final int SHORT_DELAY_MS = 300000;
    /**
     * 1500000 ms is 25 minutes between later uploads.
     */
    private static final int LONG_INTERVAL_MS = 1500000;
    /**
     * Used only when both target SDK and device are 31 or higher; each start replaces it with a
     * fresh Timer.
     */
    private static Timer timer;

    public static void startScheduledReport() {
        long currentTimeMillis = System.currentTimeMillis();
        logReport(getCurrentTimeString()+StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The application is dereferenced at once, so this must run after SdkBootstrap holds an
        // application; uploadNow, by contrast, checks for null.
        int targetSdkVersion = SdkBootstrap
            .getApplication().getApplicationInfo().targetSdkVersion;
        // The alarm path is taken if either value is below 31; for example target 33 on an API 30
        // device still uses the alarm store, and only when both are at least 31 does the Timer
        // path run.
        if (targetSdkVersion < 31 || Build.VERSION.SDK_INT < 31) {
            if (taskScheduler != null) {
                // A repeated start cancels entry 4 before scheduling that same entry again below.
                taskScheduler.cancel(4);
            } else {
                taskScheduler = PrefsManager.getInstance(
                    SdkBootstrap.getApplication())
                    .getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            taskScheduler.scheduleRepeating(4, SHORT_DELAY_MS, LONG_INTERVAL_MS,
                true, new AlarmScheduler.AlarmListener() {
                    @Override
                    public void onAlarm(int alarmType) {
                        long currentTimeMillis = System.currentTimeMillis();
                        uploadNow();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716171616488L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        } else {
            // Timer.cancel discards the old timer's queued task and ends its thread, so only one
            // upload task remains after a restart.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            // schedule uses fixed-delay timing: each run is timed from the previous actual run, so
            // delayed runs are not caught up in a burst.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    uploadNow();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716171616487L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, SHORT_DELAY_MS, LONG_INTERVAL_MS);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616488L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCurrentTimeString() {
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date();
        // Each call builds its own SimpleDateFormat, so no formatter instance is shared between
        // the timer thread and other callers.
        String formatted = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(date);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616488L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatted;
    }

    public static void uploadNow() {
        long currentTimeMillis = System.currentTimeMillis();
        Application app = SdkBootstrap.getApplication();
        // Without an application nothing is preloaded or sent; only the log line below is still
        // written.
        if (app != null) {
            AdLoaderDispatcher.getInstance().preloadAll();
            JSONObject params = new JSONObject();
            EventReporter7.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            // prepare has no effect beyond reading the clock.
            prepare(app);
        }
        logReport(getCurrentTimeString()+StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616488L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void prepare(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616488L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void logReport(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // Logcat output appears only in debug mode; file logging below is independent and needs a
        // non-null config with file logging enabled.
        if (SdkBootstrap.isDebugMode()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        }
        if (SdkBootstrap.getConfig() != null && SdkBootstrap.getConfig().isLogToFileEnabled()) {
            DebugLog.createLogTag(logTag).appendLog(message);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616488L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing to set up here, since all state is static and created by startScheduledReport.
     */
    @Override
    public void init(Context context) {
    }

    /** Starts the scheduled report uploads. */
    @Override
    public void start(Context context) {
        // On the Timer path each call restarts the schedule with a fresh 5-minute first delay.
        startScheduledReport();
    }
}
