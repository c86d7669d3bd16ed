/*
 * Sends experiment results to a server and suppresses repeats by a key made from owner plus test
 * name. send returns early for keys that MMKV records as done or that are currently in flight.
 * Otherwise it marks the key as pending and hands the result to JsonRequestClient. onSuccess
 * stores the key as done, while onError only clears the pending mark, so a later send can retry.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 负责上报唯一, 一次性的实验数据
 */
public class RequestTracker {
    private final static String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Keys with a request in flight. As a CopyOnWriteArrayList, it can be read and changed from
     * different threads without external locking.
     */
    private final List<String> pendingRequest;

    private RequestTracker() {
        pendingRequest = new CopyOnWriteArrayList<>();
    }

    private void onSuccess(String key, ExperimentResult experimentResult, JSONObject jsonObject) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(TAG);
        // Storing true under the key makes later sends return early, and MMKV persists it across
        // restarts. If the MMKV instance is null, nothing is stored and the key can be sent again.
        if (mmkv != null) mmkv.encode(key, true);
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String str = StringDecoder.decode(new byte[]{},
                new byte[]{}) + experimentResult.toString() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        pendingRequest.remove(key);
    }

    private void onError(ExperimentResult experimentResult, String key, VolleyError volleyError) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String str = StringDecoder.decode(new byte[]{},
                new byte[]{}) + experimentResult.toString() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + volleyError.getMessage();
        // Only the pending mark is cleared; nothing is stored, so the same result may be sent
        // again.
        pendingRequest.remove(key);
    }

    private volatile static RequestTracker instance = null;

    public static RequestTracker getInstance() {
        if (instance == null) {
            synchronized (RequestTracker.class) {
                if (instance == null) {
                    instance = new RequestTracker();
                }
            }
        }
        return instance;
    }

    public void send(final ExperimentResult experimentResult) {
        // Owner and testName are joined with no separator. For example, owner "ab" with test "c"
        // and owner "a" with test "bc" both give "abc".
        String key = experimentResult.owner + experimentResult.testName;
        try {
            MMKV mmkv = MmkvManager.getInstance().getMmkv(TAG);
            // decodeBool yields false for a key that was never stored, so first sends go ahead.
            if (mmkv != null && mmkv.decodeBool(key)) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String str = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + experimentResult.toString() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return;
            }
            if (pendingRequest.contains(key)) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String str = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + experimentResult.toString() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return;
            }
            // Marked pending before the request goes out, so repeat calls that arrive before the
            // response are dropped by the check above.
            pendingRequest.add(key);
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String str = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + experimentResult.toString() + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // The callbacks capture key, so the response clears exactly the pending entry that was
            // added here.
            JsonRequestClient.getInstance().sendRequest(experimentResult,
                    response -> onSuccess(key, experimentResult, response),
                    error -> onError(experimentResult, key, error));
        } catch (Exception e) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String str = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + experimentResult.toString() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + e.getMessage();
            // Any exception, including one thrown by sendRequest, clears the pending mark so the
            // key does not stay marked as in flight.
            pendingRequest.remove(key);
        }
	}
}
