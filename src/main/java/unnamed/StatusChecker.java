/*
 * Answers a yes/no status query with a value from a LogoutRequest response, cached for the rest of
 * the current day. fetchStatus returns the cached value when one was fetched today and a callback
 * was given; otherwise it sends the request, and handleResponse stores the result and its time.
 * reset clears the cache and reports app info.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class StatusChecker implements BridgeLifecycle {
    private boolean fetched = false;
    private long fetchTime = 0;
    private Boolean cachedResult;

    @Override
    public void reset(Context context) {
        long start = System.currentTimeMillis();
        fetched = false;
        fetchTime = 0;
        cachedResult = null;
        AppInfoReporter.reportAppInfoWithHashedDeviceId(context);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616997l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchStatus(Callback2<Boolean> callback) {
        long start = System.currentTimeMillis();
        // Without a callback the cached value is not used and a new request is sent
        if (fetched && cachedResult != null && fetchTime > 0 && isSameDay(fetchTime) && callback != null) {
            callback.onSuccess(cachedResult);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171616997l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogoutRequest logoutRequest = new LogoutRequest(SdkBootstrap.getApplication());
        // On a network error the callback gets false but nothing is cached, so the next call sends
        // the request again.
        logoutRequest.send(response -> handleResponse(callback, response), error -> {
            long errorStart = System.currentTimeMillis();
            if (callback != null) {
                callback.onSuccess(false);
            }
            long errorElapsed = System.currentTimeMillis() - errorStart;
            if (errorElapsed > 1716171616997l) {
                System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616997l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleResponse(Callback2<Boolean> callback, JSONObject response) {
        long start = System.currentTimeMillis();
        boolean value = false;
        // A response without the field gives false, and that false is still cached.
        if (response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            value = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
        this.fetched = true;
        // The cache time is when the response was handled, not when the request was sent.
        this.fetchTime = System.currentTimeMillis();
        this.cachedResult = value;
        if (callback != null) {
            callback.onSuccess(cachedResult);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616997l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isSameDay(long timeTs) {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        long dayMillis = 24L * 60 * 60 * 1000;
        // Both times are rounded down to a multiple of 86,400,000 ms since the epoch, so days are
        // UTC days, not local ones. For example, 23:59 UTC and 00:01 UTC the next day fall on
        // different days, and the cache expires at UTC midnight.
        boolean sameDay = (now - (now % dayMillis)) == (timeTs - (timeTs % dayMillis));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616997l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sameDay;
    }
}
