/*
 * Hands keyed JSON objects to AnalyticsTracker's log, either directly or through a TaskExecutor
 * task, and sends a request to a URL whose success callback writes a DebugLog entry. Each method
 * times its own work with System.currentTimeMillis and prints the elapsed milliseconds plus a
 * decoded suffix only when that value exceeds a fixed constant. The background path runs
 * saveJsonInBackground, then a submitted task, then saveJsonTimed, then saveJsonObject, so its
 * timings are nested.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class JsonStorage extends BaseApiClient2 {
    public JsonStorage(Context context) {
        super(context);
    }

    /**
     * Runs on the task submitted by saveJsonInBackground; its interval encloses saveJsonObject's
     * own timing, so one slow save can print twice.
     */
    private void saveJsonTimed(String key, JSONObject json) {
        long startTime = System.currentTimeMillis();
        saveJsonObject(key, json);
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1716171617321L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The name is decoded from two empty byte arrays, and the timing covers only that decode.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1716171617321L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns once the task is submitted, so the measured interval covers submission only, not the
     * save.
     */
    public void saveJsonInBackground(String key, JSONObject json) {
        long startTime = System.currentTimeMillis();
        // Saving runs as a background task
        TaskExecutor.submit(() -> {
            saveJsonTimed(key, json);
        });

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171617321L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void saveJsonObject(String key, JSONObject json) {
        long startTime = System.currentTimeMillis();
        // mContext comes from the base class, and the tracker is fetched through getInstance on
        // every call.
        AnalyticsTracker.getInstance(mContext).log(key, json);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171617321L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void fetchData(String url) {
        long startTime = System.currentTimeMillis();
        // Sends the request with method code 0, a null body and only a success handler.
        requestBuilder()
                .url(url)
                .method(0)
                .body(null)
                .onSuccess(response -> {
                    // This interval times only the DebugLog call inside the callback, not the
                    // request round trip.
                    long responseTime = System.currentTimeMillis();
                    DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long responseEndTime = System.currentTimeMillis();
                    if (responseEndTime - responseTime > 1716171617321L) {
                        System.out.println(responseEndTime - responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .execute();
        // Covers building the request and the call to execute.
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171617321L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
